/*
 * Registration step that shows the agreement layout. The submit button stays disabled until both
 * the terms box and the age box are checked. A click is passed to the subclass through
 * onSubmitAgreement, and configureTermsText lets the subclass fill in the terms text.
 */
package hx520.auction.content.sharings;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.zyntauri.gogallery.R;

public abstract class agreement extends registration_base implements CompoundButton.OnCheckedChangeListener{
    protected boolean termsChecked;
    protected boolean ageChecked;
    protected Button submitButton;
	@Override
	protected int layout() {
        return R.layout.reg_agreement;
	}

	@Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView agreeTerms = (TextView)view.findViewById(R.id.ageement_n_terms);
        CheckBox agreeChecks = (CheckBox)view.findViewById(R.id.check_agreement);
        CheckBox agreeAge = (CheckBox)view.findViewById(R.id.check_age);
        submitButton = (Button)view.findViewById(R.id.submit_agreement);
        agreeChecks.setOnCheckedChangeListener(this);
        agreeAge.setOnCheckedChangeListener(this);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               onSubmitAgreement();
            }
        });
        // Starts disabled because both flags begin false; onCheckedChanged enables it.
        submitButton.setEnabled(false);
        configureTermsText(agreeTerms);
    }
    protected abstract void onSubmitAgreement();

    @Override
    public void onCheckedChanged(CompoundButton view, boolean isMarked) {
        // Updates the flag for whichever box changed, then recomputes the button state from both
        // flags, so unchecking either box disables it again.
        if(view.getId()== R.id.check_age)
            ageChecked = isMarked;
        if(view.getId()== R.id.check_agreement)
            termsChecked = isMarked;

        if(termsChecked && ageChecked){
            submitButton.setEnabled(true);
        }else{
            submitButton.setEnabled(false);
        }

    }

    /**
     * Empty hook, called at the end of onViewCreated with the terms TextView.
     */
    protected void configureTermsText(TextView terms){

    }
}
