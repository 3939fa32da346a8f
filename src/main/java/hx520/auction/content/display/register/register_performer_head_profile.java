/*
 * Registration step for choosing and cropping a profile head image, built on head_image. initViews
 * binds the change and crop buttons and leaves crop disabled until the base reports a crop
 * preview. The step bar's next button stays hidden until a crop starts. Next uploads the cropped
 * image; success shows a finish notice and then presents register_personal_info with this
 * fragment's arguments. Upload errors are logged to Crashlytics and shown to the user, and going
 * back is always refused with a message.
 */
package hx520.auction.content.display.register;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.crashlytics.android.Crashlytics;

import hx520.auction.content.sharings.head_image;
import hx520.auction.core.ErrorMessage;
import hx520.auction.main.Register;
import hx520.auction.ui.dialogs.LexProgressLoad;
import hx520.auction.ui.toolbar.V6.StepBar;

public final class register_performer_head_profile extends head_image
{
	/**
	 * Log tag used for the Crashlytics entries written by showError.
	 */
	private static String TAG = "registration";

	/**
	 * Held from initViews until onDestroy, where it is unbound after super.onDestroy.
	 */
	private Unbinder unbinder2;

	@BindView(com.zyntauri.gogallery.R.id.ls_b_change_photo) Button change_photo;
	@BindView(com.zyntauri.gogallery.R.id.ls_b_crop_edit_photo) Button cropAction;

	private StepBar stepBar;

	@Override
	public void onActivityResult( int requestCode, int resultCode, Intent data ) {
		// Only delegates, so activity results keep reaching the base class unchanged.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected int getLayoutId() {
		return com.zyntauri.gogallery.R.layout.reg_head_photo;
	}
	@Override
	protected void onChangePhotoClicked() {}
	@Override
	protected void initViews(View view) {
		unbinder2 = ButterKnife.bind(this, view);
		if (cropAction!=null) {
			// Crop stays disabled until onCropPreviewReady enables it.
			cropAction.setEnabled(false);
		}
		setupButton(change_photo);
		setupButton(cropAction);
	}

	public static register_performer_head_profile newInstance(Bundle args) {
		register_performer_head_profile fragment = new register_performer_head_profile();
    // Starts from the base's default arguments and overlays args with putAll, so a key present in
    // both keeps the caller's value.
    Bundle extend = createArgs(null);
    extend.putAll(args);
    fragment.setArguments(extend);
		return fragment;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unbinder2.unbind();
	}

	/**
	 * Must run before setStepListener and onCropStarted, since both dereference stepBar.
	 */
	protected final void initStepBar(View view)
	{
		stepBar = StepBar.create(view, Register.getStepLabels());
	}

	protected final void setStepListener(StepBar.onButtonPressListener listener){
		stepBar.setListener(listener);
    // The next button starts hidden, and onCropStarted shows it again.
    stepBar.setSecondButtonVisible(false);
	}

	@Override
	public void onViewCreated( View view,@Nullable Bundle savedInstanceState ) {
		super.onViewCreated(view, savedInstanceState);
		initStepBar(view);
		setStepListener(new StepBar.onButtonPressListener(){

			@Override
			public boolean onFirstButtonPress( int direction )
			{
				ErrorMessage.showFragmentMessage(register_performer_head_profile.this,"Cannot go back");
				return false;
			}
			@Override
			public boolean onSecondButtonPress( int direction )
			{
        try {
          // Exceptions thrown directly by the upload call are shown to the user, and the press
          // still returns false.
          uploadCroppedImage();
        } catch ( Exception e ) {
          ErrorMessage.showFragmentException(register_performer_head_profile.this,e);
        }
				return false;
			}
		});
	}


	@Override
	protected void onCropPreviewReady()
	{

		cropAction.setEnabled(true);
	}

	@Override
	protected void  onCropStarted(){
    stepBar.setSecondButtonVisible(true);
	}

	@Override
	protected int getUsage()
	{
		return 11;
	}

	@Override
	protected void onCropFinished()
	{
		// The next step is presented only from the dialog's callback, so register_personal_info
		// opens after the finish-and-pending notice has run its callback.
		LexProgressLoad.showErrorWithCallback(getString(com.zyntauri.gogallery.R.string.action_finish_and_pending), getFragmentManager(), new Runnable()
		{
			@Override
			public void run() {
				presentFragment(register_personal_info.newInstance(getArguments()));
			}
		});
	}

	@Override
	protected void onUploadSuccess()
	{
		// A successful upload takes the same path as a finished crop.
		onCropFinished();
	}

	@Override
	protected void showError( String msg )
	{
		// The same text, with msg in brackets, goes to the Crashlytics log at priority 10 and to
		// the user's message dialog.
		String loc = "there is an error during upload profile images at registeration["+msg+"]";
		Crashlytics.log(10,TAG, loc);
		ErrorMessage.showMessage(loc,getFragmentManager());
	}

	@Override
	protected void onUploadStarted()
	{
		LexProgressLoad.showWithRes(getActivity(), com.zyntauri.gogallery.R.string.notice_checking);
	}
}
