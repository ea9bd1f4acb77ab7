/*
 * Robolectric tests of the home screen's profile picture. Once the camera permission is granted, a
 * library pick and then a camera capture are each uploaded and confirmed by an "Updated
 * Successfully" toast, and the kept image must match what the server returns on a fresh login. A
 * token the server never issued makes it refuse the upload, which clears the local employee and
 * opens sign-in. MediaRows answers the MediaStore queries of the camera branch.
 */
package com.dorteVan.hrdesk360;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.dorteVan.hrdesk360.db.helper.DBHelper;
import com.dorteVan.hrdesk360.db.model.UserMaster;
import com.dorteVan.hrdesk360.ui.activity.HomeActivity;
import com.dorteVan.hrdesk360.ui.activity.LoginActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ProfilePictureTest {

    /** MediaStore as the camera leaves it: each inserted row's DATA is the photo file. */
    private static final class MediaRows extends ContentProvider {
        /**
         * Every queried row returns this file's path in its DATA column.
         */
        private final File photo;

        MediaRows(File photo) {
            this.photo = photo;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Each insert returns the given URI with id 1 appended and ignores the values.
            return ContentUris.withAppendedId(uri, 1);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor row = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media._ID, MediaStore.Images.ImageColumns.ORIENTATION});
            // The single row takes its id from the queried URI and has orientation 0, meaning the
            // picture is not rotated.
            row.addRow(new Object[]{photo.getPath(), ContentUris.parseId(uri), 0});
            return row;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports that the provider loaded.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports the PNG type.
            return "image/png";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * The Robolectric application supplies the content resolver, resources, cache directory and
     * permission grants.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private static HomeActivity home(Intent intent) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        // Idling the main looper lets work posted during setup run before the test reads any
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** Taps the picture and picks an entry of the "Take Photo" / "Choose from Library" dialog. */
    private static Intent choose(HomeActivity home, int item) {
        home.findViewById(R.id.profilePic).performClick();
        // Item 0 is "Take Photo" and item 1 is "Choose from Library".
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        // Returns the intent the chosen item started, or null if it started none.
        return shadowOf(home).getNextStartedActivity();
    }

    private void pickFromLibrary(HomeActivity home) throws Exception {
        Intent chooser = choose(home, 1);
        // The library item goes through a chooser intent.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri picked = Uri.parse("content://gallery/picked/1");
        // Robolectric's resolver serves the ic_logo_250 bytes for the picked URI, so the app reads
        // real image data.
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png()));
        // Returning RESULT_OK with the picked URI runs the activity's result handling as if the
        // user had chosen that image.
        shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
    }

    private byte[] png() throws Exception {
        try (InputStream in = app.getResources().openRawResource(R.drawable.ic_logo_250)) {
            return in.readAllBytes();
        }
    }

    private static void awaitUpdated() throws InterruptedException {
        // Both a new toast and its text are required, so the "Updated Successfully" toast left by
        // the library upload does not end the wait for the camera upload.
        int toasts = ShadowToast.shownToastCount();
        Portal.await(() -> ShadowToast.shownToastCount() > toasts
                && "Updated Successfully".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void pictureFromLibraryOrCameraIsUploadedAndKept() throws Exception {
        Portal.start();
        HomeActivity home = home(Portal.signIn(Portal.launch(), Portal.ASHA, Portal.ASHA_PASSWORD));
        home.findViewById(R.id.profilePic).performClick();
        // Without the camera permission, tapping the picture opens no dialog and asks for CAMERA
        // instead.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, asked.requestedPermissions);
        // Robolectric grants the permissions, then the result callback is delivered by hand with
        // one granted entry, matching the single CAMERA request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});

        pickFromLibrary(home);
        awaitUpdated();
        // A non-empty stored image shows the upload's result was written to the local record.
        assertFalse(DBHelper.getEmployee().getProfileImage().isEmpty());

        File photo = new File(app.getCacheDir(), "capture.png");
        Files.write(photo.toPath(), png());
        // From here on, MediaStore queries reach MediaRows, which points at the photo file written
        // just above.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new MediaRows(photo));
        Intent capture = choose(home, 0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera result carries no data intent, so the picture can only come from the
        // MediaStore rows registered above.
        shadowOf(home).receiveResult(capture, Activity.RESULT_OK, null);
        awaitUpdated();

        // Uploading pictures leaves the stored login password unchanged.
        assertEquals(Portal.ASHA_PASSWORD, DBHelper.getEmployee().getLoginPassword());
        String kept = DBHelper.getEmployee().getProfileImage();
        // A direct login to the server returns the image it holds, which must equal the one kept
        // locally after the camera upload.
        assertEquals(kept, Portal.post("/API/V1/Login", "{userName:'101', password:'asha@123'}")
                .getAsJsonObject("data").get("profileImage").getAsString());
    }

    @Test
    public void tokenThePortalDidNotIssueEndsTheSession() throws Exception {
        Portal.start();
        // The record is saved with a token the server never issued, and nobody signs in.
        DBHelper.saveEmployee(new Gson().fromJson(
                "{userId:101, companyCode:'DV01', token:'forged', profileImage:''}", UserMaster.class));
        // Permissions are granted before the screen opens, so tapping the picture goes straight to
        // the dialog.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity home = home(new Intent());
        pickFromLibrary(home);
        // The refused upload ends the session: sign-in opens, the local employee is cleared and
        // home finishes.
        Portal.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertNull(DBHelper.getEmployee());
        assertTrue(home.isFinishing());
    }
}
