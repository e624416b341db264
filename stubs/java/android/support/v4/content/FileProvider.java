/*
 * Stand-in for the support library's FileProvider, which no registry serves: hands a file of one
 * folder to other apps as a content uri. The manifest declares the provider with its authorities
 * and, in the meta-data "external-folder", the folder it serves under external storage. A file's
 * uri is content://<authority>/<path of the file inside that folder>, and the provider opens that
 * file again for whoever reads the uri.
 */
package android.support.v4.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileProvider extends ContentProvider {

    private static final String META_FOLDER = "external-folder";

    public static Uri getUriForFile(Context context, String authority, File file) {
        String folder;
        String path;
        try {
            folder = folder(context, authority).getCanonicalPath();
            path = file.getCanonicalPath();
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve " + file, e);
        }
        if (!path.startsWith(folder + File.separator)) {
            throw new IllegalArgumentException("Failed to find the folder of " + authority + " holding " + file);
        }
        Uri.Builder uri = new Uri.Builder().scheme("content").authority(authority);
        for (String segment : path.substring(folder.length() + 1).split(File.separator)) {
            uri.appendPath(segment);
        }
        return uri.build();
    }

    /** The folder the provider of this authority serves, as its manifest meta-data names it. */
    private static File folder(Context context, String authority) {
        ProviderInfo info = context.getPackageManager().resolveContentProvider(authority, PackageManager.GET_META_DATA);
        if (info == null || info.metaData == null || info.metaData.getString(META_FOLDER) == null) {
            throw new IllegalArgumentException("No FileProvider folder declared for " + authority);
        }
        return new File(Environment.getExternalStorageDirectory(), info.metaData.getString(META_FOLDER));
    }

    private File fileOf(Uri uri) {
        return new File(folder(getContext(), uri.getAuthority()), uri.getPath());
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fileOf(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        String name = uri.getLastPathSegment();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                name.substring(name.lastIndexOf('.') + 1).toLowerCase());
        return type != null ? type : "application/octet-stream";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file = fileOf(uri);
        // The projection is ignored and both columns always come back; the library returns only
        // those asked for.
        MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
        cursor.addRow(new Object[]{file.getName(), file.length()});
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external deletes");
    }
}
