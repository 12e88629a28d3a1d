/*
 * Centered dialog for changing the user's nickname. onCreate binds the name field, the confirm
 * button and a loading view, and watches the field so the confirm button is enabled only while the
 * name is not empty. A confirm tap passes the double-click filter and then launches
 * PostChangePwdCoroutine on this view's scope, which reads the field, the loading view and the
 * user through the getters below. setSysUser must supply the user before confirm is tapped.
 */
package com.obvador.framework.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.obvador.framework.R;
import com.lxj.xpopup.core.CenterPopupView;

import unnamed.CoroutineHelper;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PostChangePwdCoroutine;
import unnamed.ScreenUtils;
import unnamed.UserSysInfo;

public final class ChangeNickNamePop extends CenterPopupView implements
        TextWatcher, NoDoubleClickListener {

    public EditText nameEdit;
    public Button confirmButton;
    public View loadingView;
    public UserSysInfo dialogListener;

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_change_nickname;
    }

    @Override
    public int getMinimumHeight() {
        // At least 80% of the screen height; on a 2400px-tall screen that is 1920px.
        return (int) (ScreenUtils.getScreenHeight(this.getContext()) * 0.8F);
    }

    @Override
    public int getMinimumWidth() {
        // At least 70% of the screen width.
        return (int) (ScreenUtils.getScreenWidth(this.getContext()) * 0.7F);
    }

    @Override
    public final void onCreate() {
        View view = this.findViewById(R.id.edtName);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.edtName)");
        this.nameEdit = (EditText) view;
        view = this.findViewById(R.id.btnConfirm);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.btnConfirm)");
        this.confirmButton = (Button) view;
        view = this.findViewById(R.id.loadingView);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.loadingView)");
        this.loadingView = view;
        // The button keeps its state from the layout until the first text change runs
        // afterTextChanged.
        this.confirmButton.setOnClickListener(this);
        this.nameEdit.addTextChangedListener(this);
    }

    /** The names postChangePwd and PostChangePwdCallback use for the fields above. */
    public final View getMLoadingView() {
        return loadingView;
    }

    public final EditText getMEdtPwd() {
        return nameEdit;
    }

    /** The copy of the signed-in user whose new name is being sent. */
    public final UserSysInfo getSysUser() {
        return dialogListener;
    }

    public final void setSysUser(UserSysInfo user) {
        this.dialogListener = user;
    }

    public ChangeNickNamePop(Context context) {
        super(context);
    }

    @Override
    public final void onClick(View v) {
        NoDoubleClickListener.NoDoubleClickDispatcher.dispatchClick(this, v);
    }

    @Override
    public final void onNoDoubleClick(View v) {
        // Boxing lets a null view become a null id, and a null id is then skipped.
        Integer clickedId = v != null ? v.getId() : null;
        if (clickedId != null) {
            if (clickedId.intValue() == R.id.btnConfirm) {
                // The work runs on a coroutine scope obtained from this view, so this handler does
                // not block. Any tap on other views does nothing.
                CoroutineHelper.launch(CoroutineHelper.getScope(this), null, new PostChangePwdCoroutine(this, null), 3);
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Any single character, even a space, counts as not empty, since the text is not trimmed.
        String name = nameEdit.getText().toString();
        boolean notEmpty = name.length() > 0;
        this.confirmButton.setEnabled(notEmpty);
    }
}
