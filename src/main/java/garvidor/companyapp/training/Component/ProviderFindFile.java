package garvidor.companyapp.training.Component;

import android.content.Context;

import java.io.File;

import garvidor.companyapp.training.BuildConfig;

/**
 * Names the files the app keeps under its own storage: one folder per file type inside
 * BuildConfig.folder_name.
 */
public class ProviderFindFile {
    private final File root;

    public ProviderFindFile(Context context) {
        File base = context.getExternalFilesDir(null);
        root = new File(base == null ? context.getFilesDir() : base, BuildConfig.folder_name);
    }

    public File getFileByType(String name, int type) {
        File folder = new File(root, String.valueOf(type));
        folder.mkdirs();
        return new File(folder, name);
    }
}
