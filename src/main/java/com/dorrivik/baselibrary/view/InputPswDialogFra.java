/*
 * Watches the password field on every edit and, at exactly six characters, dismisses itself and
 * hands the MD5 hex of the text to the listener. The close button dismisses with no callback at
 * all. The listener lives only in a field and is set through a chained setter that returns the
 * dialog, so it must be set on the instance before show.
 */
package com.dorrivik.baselibrary.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.dorrivik.baselibrary.R;
import com.dorrivik.baselibrary.utils.Md5;

/**
 * Asks for the 6-digit pay password. Once six digits are typed it closes and hands the password,
 * MD5-encoded as the app stores and sends passwords, to the listener.
 */
public class InputPswDialogFra extends DialogFragment {
    /**
     * Not kept in the fragment's arguments, so a fragment the system recreates has none, and its
     * result is dropped.
     */
    private OnSuccessListener listener;

    public InputPswDialogFra setOnSuccessListener(OnSuccessListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.base_dialog_input_psw, container, false);
        EditText etPsw = view.findViewById(R.id.base_et_psw);
        view.findViewById(R.id.base_psw_close).setOnClickListener(v -> dismiss());
        etPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Compared with ==, so only an edit that leaves exactly six characters triggers
                // it.
                if (s.length() == 6) {
                    // Dismissal comes before the callback, so the listener runs while the dialog
                    // is already closing.
                    dismiss();
                    if (listener != null) {
                        listener.onSuccess(Md5.encode(s.toString()));
                    }
                }
            }
        });
        return view;
    }

    public interface OnSuccessListener {
        void onSuccess(String psw);
    }
}
