package app.photo.ui;

public final class ActivityInjectListener implements f.b_2 {
    public final TakePhotoBaseActivity activity;

    public ActivityInjectListener(TakePhotoBaseActivity takePhotoBaseActivity) {
        this.activity = takePhotoBaseActivity;
    }

    @Override
    public final void a(d.j_2 componentActivity) {
        this.activity.injectOnce();
    }
}
