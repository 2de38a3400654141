/*
 * Keeps the result and label of a suspended refreshLiveCatalog call; invokeSuspend stores the
 * result, sets the sign bit of label and calls refreshLiveCatalog again with itself.
 */
package app.screen;

import c6.c_2;

public final class LoadContinuation extends c_2 {
    public Object result;
    public int label;
    public final HomeViewModel viewModel;

    public LoadContinuation(HomeViewModel homeViewModel, c_2 completion) {
        super(completion);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.viewModel.refreshLiveCatalog(this);
    }
}
