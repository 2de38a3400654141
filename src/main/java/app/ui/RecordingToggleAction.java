/*
 * Toggles recording of the channel held in recordingState through AstraRecorder and reports the
 * outcome as text in statusMessage. If the channel's id is already recording, the recording is
 * stopped. Otherwise a stream URL is picked, the current EPG program is looked up from epgState,
 * and a recording is started, with the program title and end time when a program exists. Both
 * branchIndex arms run the same steps.
 */
package app.ui;

import android.content.Context;

import com.cyratra.tv.data.EpgProgram;
import com.cyratra.tv.data.MediaItemData;
import com.cyratra.tv.player.AstraRecorder;
import com.cyratra.tv.player.LunaPlayerController;

import java.util.List;

public final class RecordingToggleAction implements kotlin.jvm.functions.Function0 {
    /**
     * Any value selects one of two arms whose code matches step for step, so it does not change
     * behaviour.
     */
    public final int branchIndex;
    public final Context context;
    public final LunaPlayerController controller;
    public final List streamUrls;
    public final androidx.compose.runtime.MutableState recordingState;
    public final androidx.compose.runtime.MutableState statusMessage;
    public final androidx.compose.runtime.MutableState epgState;

    public RecordingToggleAction(Context context, LunaPlayerController controller, List streamUrls, androidx.compose.runtime.MutableState recordingState, androidx.compose.runtime.MutableState statusMessage, androidx.compose.runtime.MutableState epgState, int branchIndex) {
        this.branchIndex = branchIndex;
        this.context = context;
        this.controller = controller;
        this.streamUrls = streamUrls;
        this.recordingState = recordingState;
        this.statusMessage = statusMessage;
        this.epgState = epgState;
    }

    @Override
    public final Object invoke() {
        switch (this.branchIndex) {
            case 0:
                {
                    // The item is read from recordingState afresh at each use, so every read sees
                    // the holder's current value. It must hold a non-null MediaItemData, or getId
                    // throws.
                    if (AstraRecorder.INSTANCE.isRecording(((MediaItemData) this.recordingState.getValue()).getId())) {
                        AstraRecorder.INSTANCE.stopRecording(this.context, ((MediaItemData) this.recordingState.getValue()).getId());
                        // Portuguese status text saying the recording finished and was saved.
                        this.statusMessage.setValue("Gravação finalizada e salva");
                    } else {
                        // Prefer the stream currently playing, otherwise the first known stream URL
                        LunaPlayerController controller = this.controller;
                        // controller may be null; then the active-stream lookup is skipped and the
                        // list fallback below is used.
                        String url = controller == null ? null : controller.getActiveStreamUrl();
                        // A blank active URL counts as none; for example "  " falls through to the
                        // stream list.
                        if (url == null || kotlin.text.StringsKt.isBlank(url)) {
                            url = null;
                        }
                        if (url == null) {
                            // Example: controller null with streamUrls [a, b] records from a. An
                            // empty list leaves an empty string, which is passed on as is.
                            url = (String) kotlin.collections.CollectionsKt.firstOrNull(this.streamUrls);
                            if (url == null) {
                                url = "";
                            }
                        }
                        EpgProgram program = PlayerScreensKt.findCurrentProgram((List) this.epgState.getValue());
                        Context context = this.context;
                        String id = ((MediaItemData) this.recordingState.getValue()).getId();
                        String name = ((MediaItemData) this.recordingState.getValue()).getName();
                        // Stays null when no current program is found, so both title and end time
                        // reach startRecording as null.
                        Long endMillis = null;
                        String title = program == null ? null : program.getTitle();
                        if (program != null) {
                            endMillis = Long.valueOf(program.getEndMillis());
                        }
                        // A non-null result from startRecording shows a recording message with the
                        // channel name. A null result shows a message that recording works only on
                        // MPEG-TS (.ts) channels with free space.
                        this.statusMessage.setValue(AstraRecorder.INSTANCE.startRecording(context, id, name, title, url, endMillis) != null ? "● Gravando " + ((MediaItemData) this.recordingState.getValue()).getName() : "Gravação disponível apenas em canais MPEG-TS (.ts) com espaço livre");
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    if (AstraRecorder.INSTANCE.isRecording(((MediaItemData) this.recordingState.getValue()).getId())) {
                        AstraRecorder.INSTANCE.stopRecording(this.context, ((MediaItemData) this.recordingState.getValue()).getId());
                        this.statusMessage.setValue("Gravação finalizada e salva");
                    } else {
                        LunaPlayerController controller = this.controller;
                        String url = controller == null ? null : controller.getActiveStreamUrl();
                        if (url == null || kotlin.text.StringsKt.isBlank(url)) {
                            url = null;
                        }
                        if (url == null) {
                            url = (String) kotlin.collections.CollectionsKt.firstOrNull(this.streamUrls);
                            if (url == null) {
                                url = "";
                            }
                        }
                        EpgProgram program = PlayerScreensKt.findCurrentProgram((List) this.epgState.getValue());
                        Context context = this.context;
                        String id = ((MediaItemData) this.recordingState.getValue()).getId();
                        String name = ((MediaItemData) this.recordingState.getValue()).getName();
                        Long endMillis = null;
                        String title = program == null ? null : program.getTitle();
                        if (program != null) {
                            endMillis = Long.valueOf(program.getEndMillis());
                        }
                        this.statusMessage.setValue(AstraRecorder.INSTANCE.startRecording(context, id, name, title, url, endMillis) != null ? "● Gravando " + ((MediaItemData) this.recordingState.getValue()).getName() : "Gravação disponível apenas em canais MPEG-TS (.ts) com espaço livre");
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
