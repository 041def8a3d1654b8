/*
 * Shows a message that a participant is missing, naming the account's company when there is one.
 * The two-argument constructor, used for inflation from XML, inflates the layout, binds the
 * message view, injects the Account and only then reads the company. That order is required. The
 * one-argument constructor does none of this, which leaves message and account null.
 */
package com.valnotix.wiw.ui.chat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnotix.wiw.R;
import com.valnotix.wiw.di.Injector;
import com.valnotix.wiw.util.FormUtils;
import com.cynovio.core.model.Account;

import javax.inject.Inject;

public class ParticipantMissingView extends RelativeLayout {

    @Inject Account account;

    @BindView(R.id.participant_missing_message)
    TextView message;

    public ParticipantMissingView(Context context) {
        super(context);
    }

    public ParticipantMissingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.workchat_participant_missing, this);
        ButterKnife.bind(this);
        Injector.INSTANCE.getUserComponent().inject(this);

        String accountName = account.getCompany();

        // When FormUtils.isEmpty reports the company as empty, the text without a workplace name
        // is used; otherwise the company fills the format argument.
        if (FormUtils.isEmpty(accountName)) {
            message.setText(context.getString(R.string.participant_missing_message_no_workplace_name));
        } else {
            message.setText(context.getString(R.string.participant_missing_message_with_workplace_name, accountName));
        }
    }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

}
