/*
 * View binding for the login screen, a LinearLayout root holding controls, text fields and inner
 * rows. bind walks eleven ID lookups and builds the binding only when every one is found. The
 * first absent view throws a NullPointerException carrying its resource name, and the remaining
 * lookups are skipped. The two inflate overloads differ only in whether a parent is given and
 * attached.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvador.framework.R;
import com.obvador.framework.widget.edittext.SpaceInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLoginBinding implements ViewBinding {
    public final ImageView btnCancel;
    public final TextView btnClerk;
    public final Button btnGetCode;
    public final TextView btnLogin;
    public final EditText edtCode;
    public final EditText edtJhm;
    /**
     * edtTel has the project's SpaceInputEditText type, not a plain EditText, so code reading it
     * gets that subtype.
     */
    public final SpaceInputEditText edtTel;
    public final LinearLayout lyJhm;
    /**
     * Private; it is reached only through getRoot(), which returns it as a LinearLayout.
     */
    private final LinearLayout rootView;
    public final LinearLayout selectCountryCode;
    public final TextView textCountry;
    public final TextView tvPact;

    /**
     * Private, so bind is the only way to build one, and all twelve fields are non-null once
     * built.
     */
    private ActivityLoginBinding(LinearLayout rootView, ImageView btnCancel, TextView btnClerk, Button btnGetCode, TextView btnLogin, EditText edtCode, EditText edtJhm, SpaceInputEditText edtTel, LinearLayout lyJhm, LinearLayout selectCountryCode, TextView textCountry, TextView tvPact) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnClerk = btnClerk;
        this.btnGetCode = btnGetCode;
        this.btnLogin = btnLogin;
        this.edtCode = edtCode;
        this.edtJhm = edtJhm;
        this.edtTel = edtTel;
        this.lyJhm = lyJhm;
        this.selectCountryCode = selectCountryCode;
        this.textCountry = textCountry;
        this.tvPact = tvPact;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Lookup order, which decides the ID an error names: btn_cancel, btn_clerk, btn_get_code,
     * btn_login, edt_code, edt_jhm, edt_tel, ly_jhm, select_country_code, text_country, tv_pact.
     */
    public static ActivityLoginBinding bind(View rootView) {
        ImageView btnCancel = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btn_cancel);
        if (btnCancel != null) {
            TextView btnClerk = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_clerk);
            if (btnClerk != null) {
                // btn_get_code must be a Button, while btn_cancel is an ImageView and btn_clerk
                // and btn_login are TextViews; changing a widget type in the layout needs the
                // matching field type changed here too.
                Button btnGetCode = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_get_code);
                if (btnGetCode != null) {
                    TextView btnLogin = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_login);
                    if (btnLogin != null) {
                        EditText edtCode = (EditText) ViewBindings.findChildViewById(rootView, R.id.edt_code);
                        if (edtCode != null) {
                            EditText edtJhm = (EditText) ViewBindings.findChildViewById(rootView, R.id.edt_jhm);
                            if (edtJhm != null) {
                                // Unchecked cast to the project's SpaceInputEditText, so the
                                // layout must declare that class under edt_tel.
                                SpaceInputEditText edtTel = (SpaceInputEditText) ViewBindings.findChildViewById(rootView, R.id.edt_tel);
                                if (edtTel != null) {
                                    // ly_jhm is required like every other ID, so each layout
                                    // variant must still contain it; a hidden view is still found
                                    // by the lookup.
                                    LinearLayout lyJhm = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ly_jhm);
                                    if (lyJhm != null) {
                                        LinearLayout selectCountryCode = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.select_country_code);
                                        if (selectCountryCode != null) {
                                            TextView textCountry = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_country);
                                            if (textCountry != null) {
                                                TextView tvPact = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_pact);
                                                if (tvPact != null) {
                                                    // Reached only when all eleven lookups succeeded;
                                                    // the root cast to LinearLayout is unchecked.
                                                    return new ActivityLoginBinding((LinearLayout) rootView, btnCancel, btnClerk, btnGetCode, btnLogin, edtCode, edtJhm, edtTel, lyJhm, selectCountryCode, textCountry, tvPact);
                                                }
                                                // Example: a layout lacking only tv_pact passes ten
                                                // lookups and fails at the last one, naming tv_pact.
                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_pact)));
                                            }
                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.text_country)));
                                        }
                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.select_country_code)));
                                    }
                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ly_jhm)));
                                }
                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.edt_tel)));
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.edt_jhm)));
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.edt_code)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_login)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_get_code)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_clerk)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_cancel)));
    }

    /**
     * Without a parent, the root's layout parameters are not resolved against any container.
     */
    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that bind receives the LinearLayout root; parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
