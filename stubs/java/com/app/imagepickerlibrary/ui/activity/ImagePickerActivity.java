package com.app.imagepickerlibrary.ui.activity;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stands in for the image picker library's picker activity (com.app.imagepickerlibrary, not served
 * here), with the members the app calls: once the storage permissions are granted, T() opens the
 * system's image chooser.
 */
public class ImagePickerActivity extends AppCompatActivity {
    /** The request code of the chooser. */
    public static final int k0 = 0x1D1;

    public void T() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        startActivityForResult(Intent.createChooser(intent, null), k0);
    }
}
