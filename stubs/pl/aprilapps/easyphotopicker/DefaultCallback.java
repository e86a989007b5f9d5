package pl.aprilapps.easyphotopicker;

/**
 * Part of the EasyImage stand-in: callbacks with nothing to do on an error or a cancel.
 */
public abstract class DefaultCallback implements EasyImage.Callbacks {

    @Override
    public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
    }

    @Override
    public void onCanceled(EasyImage.ImageSource source, int type) {
    }
}
