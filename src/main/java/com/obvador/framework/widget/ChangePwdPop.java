/*
 * Centered dialog for setting a new password, entered twice. Both fields share one text watcher
 * that enables the change button only when the two entries match and each has at least six
 * characters. A tap on that button passes the double-click filter and then launches
 * ChangePwdCoroutine on this view's scope. onCreate must bind the views before any watcher or
 * click callback runs.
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

import unnamed.ChangePwdCoroutine;
import unnamed.CoroutineHelper;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ScreenUtils;

public final class ChangePwdPop extends CenterPopupView implements TextWatcher, NoDoubleClickListener {
    public EditText pwdEdit;
    public EditText pwdConfirmEdit;
    public Button changeButton;
    public View mLoadView;

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_change_pwd;
    }

    @Override
    public int getMinimumHeight() {
        // At least 80% of the screen height and, below, 70% of the width.
        return (int) (ScreenUtils.getScreenHeight(this.getContext()) * 0.8F);
    }


    @Override
    public int getMinimumWidth() {
        return (int) (ScreenUtils.getScreenWidth(this.getContext()) * 0.7F);
    }

    @Override
    public final void onCreate() {
        View view = this.findViewById(R.id.edtPwd);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.edtPwd)");
        this.pwdEdit = (EditText) view;
        view = this.findViewById(R.id.edtPwd2);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.edtPwd2)");
        this.pwdConfirmEdit = (EditText) view;
        view = this.findViewById(R.id.btnChangePwd);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.btnChangePwd)");
        this.changeButton = (Button) view;
        view = this.findViewById(R.id.loadingView);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.loadingView)");
        this.mLoadView = view;
        // One watcher serves both fields, so editing either field re-checks the pair.
        this.changeButton.setOnClickListener(this);
        this.pwdEdit.addTextChangedListener(this);
        this.pwdConfirmEdit.addTextChangedListener(this);
    }

    public ChangePwdPop(Context context) {
        super(context);
    }

    @Override
    public final void onClick(View v) {
        NoDoubleClickListener.NoDoubleClickDispatcher.dispatchClick(this, v);
    }

    @Override
    public final void onNoDoubleClick(View v) {
        // A null view becomes a null id and is ignored. Only the change button starts any work.
        Integer clickedId = v != null ? v.getId() : null;
        if (clickedId != null) {
            if (clickedId.intValue() == R.id.btnChangePwd) {
                // The update runs asynchronously on a scope tied to this view.
                CoroutineHelper.launch(CoroutineHelper.getScope(this), null, new ChangePwdCoroutine(this, null), 3);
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
        String pwd = this.pwdEdit.getText().toString();

        String confirmPwd = this.pwdConfirmEdit.getText().toString();

        // "abc123" typed twice enables the button. "abc12" typed twice is too short, and "abc123"
        // against "abc124" does not match, so both leave it disabled.
        boolean longEnough = pwd.length() >= 6;
        boolean enabled;
        if (longEnough && confirmPwd.length() >= 6 && Intrinsics.areEqual(pwd, confirmPwd)) {
            enabled = true;
        } else {
            enabled = false;
        }

        // Before the field is bound in onCreate, it is null, and the kotlin helper is called to
        // report it.
        View btnChangePwd = this.changeButton;

        if (btnChangePwd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mButton");
        }

        btnChangePwd.setEnabled(enabled);
    }
}
