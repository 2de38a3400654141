/*
 * Resumes resumeLastPlayed. invokeSuspend records the result, sets the sign bit of label while
 * keeping its lower bits, and calls resumeLastPlayed with itself. lastPlayed and mediaItem are
 * extra fields on the same object.
 */
package app.screen;

import com.cyratra.tv.data.LastPlayedMedia;
import com.cyratra.tv.data.MediaItemData;

import c6.c_2;

public final class SelectItemContinuation extends c_2 {
    public LastPlayedMedia lastPlayed;
    public MediaItemData mediaItem;
    public Object result;
    public int label;
    public final HomeViewModel viewModel;

    public SelectItemContinuation(HomeViewModel homeViewModel, c_2 completion) {
        super(completion);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.viewModel.resumeLastPlayed(this);
    }
}
