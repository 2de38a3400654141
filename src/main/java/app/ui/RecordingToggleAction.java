package app.ui;

import android.content.Context;

import com.cyratra.tv.data.EpgProgram;
import com.cyratra.tv.data.MediaItemData;
import com.cyratra.tv.player.AstraRecorder;
import com.cyratra.tv.player.LunaPlayerController;

import java.util.List;

/**
 * Stops the recording for the item in recordingState if one is running, otherwise starts one. Both
 * branchIndex values run the same code.
 */
public final class RecordingToggleAction implements l6.a_2 {
    public final int branchIndex;
    public final Context context;
    public final LunaPlayerController controller;
    public final List streamUrls;
    public final v0.z0_2 recordingState;
    public final v0.z0_2 statusMessage;
    public final v0.z0_2 epgState;

    public RecordingToggleAction(Context context, LunaPlayerController controller, List streamUrls, v0.z0_2 recordingState, v0.z0_2 statusMessage, v0.z0_2 epgState, int branchIndex) {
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
                    if (AstraRecorder.INSTANCE.isRecording(((MediaItemData) this.recordingState.getValue()).getId())) {
                        AstraRecorder.INSTANCE.stopRecording(this.context, ((MediaItemData) this.recordingState.getValue()).getId());
                        this.statusMessage.setValue("Gravação finalizada e salva");
                    } else {
                        // Prefer the stream currently playing, otherwise the first known stream URL
                        LunaPlayerController controller = this.controller;
                        String url = controller == null ? null : controller.getActiveStreamUrl();
                        // A blank active URL counts as absent, the same as null.
                        if (url == null || t6.i_2.V(url)) {
                            url = null;
                        }
                        if (url == null) {
                            url = (String) x5.m_2.j0(this.streamUrls);
                            // When there is no fallback either, an empty string is passed on to
                            // startRecording.
                            if (url == null) {
                                url = "";
                            }
                        }
                        EpgProgram program = ChannelScreenKt.currentProgram((List) this.epgState.getValue());
                        Context context = this.context;
                        String id = ((MediaItemData) this.recordingState.getValue()).getId();
                        String name = ((MediaItemData) this.recordingState.getValue()).getName();
                        // With no current program, title and endMillis both stay null, so no end
                        // time from the guide is passed.
                        Long endMillis = null;
                        String title = program == null ? null : program.getTitle();
                        if (program != null) {
                            endMillis = Long.valueOf(program.getEndMillis());
                        }
                        // A null result from startRecording means nothing started, and the status
                        // shows the MPEG-TS and free space notice instead of the recording text.
                        this.statusMessage.setValue(AstraRecorder.INSTANCE.startRecording(context, id, name, title, url, endMillis) != null ? m1.n_2.o("● Gravando ", ((MediaItemData) this.recordingState.getValue()).getName()) : "Gravação disponível apenas em canais MPEG-TS (.ts) com espaço livre");
                    }
                    return w5.n_2.a;
                }
            default:
                {
                    if (AstraRecorder.INSTANCE.isRecording(((MediaItemData) this.recordingState.getValue()).getId())) {
                        AstraRecorder.INSTANCE.stopRecording(this.context, ((MediaItemData) this.recordingState.getValue()).getId());
                        this.statusMessage.setValue("Gravação finalizada e salva");
                    } else {
                        LunaPlayerController controller = this.controller;
                        String url = controller == null ? null : controller.getActiveStreamUrl();
                        if (url == null || t6.i_2.V(url)) {
                            url = null;
                        }
                        if (url == null) {
                            url = (String) x5.m_2.j0(this.streamUrls);
                            if (url == null) {
                                url = "";
                            }
                        }
                        EpgProgram program = ChannelScreenKt.currentProgram((List) this.epgState.getValue());
                        Context context = this.context;
                        String id = ((MediaItemData) this.recordingState.getValue()).getId();
                        String name = ((MediaItemData) this.recordingState.getValue()).getName();
                        Long endMillis = null;
                        String title = program == null ? null : program.getTitle();
                        if (program != null) {
                            endMillis = Long.valueOf(program.getEndMillis());
                        }
                        this.statusMessage.setValue(AstraRecorder.INSTANCE.startRecording(context, id, name, title, url, endMillis) != null ? m1.n_2.o("● Gravando ", ((MediaItemData) this.recordingState.getValue()).getName()) : "Gravação disponível apenas em canais MPEG-TS (.ts) com espaço livre");
                    }
                    return w5.n_2.a;
                }
        }
    }
}
