// Stand-in for the skeleton-loading library's task that starts a layout's loading state.
package b.a.a.c;

import aglibs.loading.skeleton.layout.SkeletonRelativeLayout;

public class a implements Runnable {

    private final SkeletonRelativeLayout layout;

    public a(SkeletonRelativeLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.startLoading();
    }
}
