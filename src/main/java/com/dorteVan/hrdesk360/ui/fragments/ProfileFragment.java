/*
 * Shows the signed-in user's profile from sessionUser, inherited from BaseFragment, and lets the
 * user replace the profile picture. A tap on the picture checks permissions and opens a dialog to
 * pick the camera or the gallery. The result comes back through onActivityResult, which routes it
 * by request code to a handler that shrinks the image and turns it into a string with Utility.
 * uploadImage shows the bitmap and updateProfilePic posts the string to the server. Only a SUCCESS
 * reply copies the new image into sessionUser and the local database.
 */
package com.dorteVan.hrdesk360.ui.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dorteVan.hrdesk360.R;
import com.dorteVan.hrdesk360.config.AppConfig;
import com.dorteVan.hrdesk360.config.StringDataRequest;
import com.dorteVan.hrdesk360.databinding.FragmentProfileBinding;
import com.dorteVan.hrdesk360.db.helper.DBHelper;
import com.dorteVan.hrdesk360.db.model.UserMaster;
import com.dorteVan.hrdesk360.server.response.APIResponse;
import com.dorteVan.hrdesk360.util.EndPoint;
import com.dorteVan.hrdesk360.util.ResponseCode;
import com.dorteVan.hrdesk360.util.UITool;
import com.dorteVan.hrdesk360.util.Utility;
import com.kaopiz.kprogresshud.KProgressHUD;

import id.zelory.compressor.Compressor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class ProfileFragment extends BaseFragment {

    public static final String TAG = "Profile";
    private FragmentProfileBinding profileBinding;

    /**
     * Set by cameraIntent to the new MediaStore entry the camera writes into, and read back in
     * onActivityResult to find the captured file; it stays null until the camera is first
     * launched.
     */
    private Uri imageUri = null;
    /**
     * These request codes go to startActivityForResult and come back in onActivityResult, so they
     * must stay distinct: SELECT_FILE is checked first and would take both results if they
     * matched.
     */
    private int REQUEST_CAMERA = 0;
    private int SELECT_FILE = 1;
    private static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 1;
    /**
     * Captured in onCreateView and used later by the dialog, the camera insert, toasts and the
     * request callbacks.
     */
    private Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        profileBinding = FragmentProfileBinding.inflate(inflater, container, false);
        context = getContext();
        try {
            // With no sessionUser the layout keeps its defaults and the picture gets no click
            // listener, so no upload can start.
            if (sessionUser != null) {

                profileBinding.userName.setText(sessionUser.getUserName());
                profileBinding.designation.setText(sessionUser.getDesignation());
                profileBinding.mobileNo.setText(sessionUser.getMobile());
                // "N/A" replaces a value only when it is exactly the empty string; a null value
                // goes to setText unchanged.
                profileBinding.dob.setText("".equals(sessionUser.getDob()) ? "N/A" : sessionUser.getDob());
                profileBinding.address.setText("".equals(sessionUser.getPresentAddress()) ? "N/A" : sessionUser.getPresentAddress());
                profileBinding.city.setText("".equals(sessionUser.getPresentCity()) ? "N/A" : sessionUser.getPresentCity());
                profileBinding.state.setText("".equals(sessionUser.getPresentState()) ? "N/A" : sessionUser.getPresentState());
                profileBinding.pinCode.setText("".equals(sessionUser.getPresentPin()) ? "N/A" : sessionUser.getPresentPin());
                profileBinding.country.setText("".equals(sessionUser.getPresentCountry()) ? "N/A" : sessionUser.getPresentCountry());

                profileBinding.designation.setText("".equals(sessionUser.getDesignation()) ? "N/A" : sessionUser.getDesignation());
                profileBinding.department.setText("".equals(sessionUser.getDepartment()) ? "N/A" : sessionUser.getDepartment());
                profileBinding.branch.setText("".equals(sessionUser.getBranch()) ? "N/A" : sessionUser.getBranch());
                profileBinding.doj.setText("".equals(sessionUser.getDoj()) ? "N/A" : sessionUser.getDoj());
                profileBinding.compCode.setText("".equals(sessionUser.getCompanyCode()) ? "N/A" : sessionUser.getCompanyCode());

                // An empty image string shows the app logo. Otherwise the string is decoded, and a
                // decode failure is caught and leaves the layout's own image.
                if ("".equals(sessionUser.getProfileImage())) {
                    profileBinding.profilePic.setImageResource(R.drawable.ic_logo_250);

                } else {
                    try {
                        Bitmap bitmap = Utility.convertStringToBitmap(sessionUser.getProfileImage());
                        profileBinding.profilePic.setImageBitmap(bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                profileBinding.profilePic.setOnClickListener(v -> {
                    boolean isPermission = Utility.validatePermissions(context, this);
                    // if success then open image, otherwise Utility will return error message
                    if (isPermission) {
                        selectImage();
                    }
                });
            }
        } catch (Exception e) {
            // A failure part way through binding is printed, and the partly filled view is still
            // returned.
            e.printStackTrace();
        }
        return profileBinding.getRoot();
    }

    /**
     * Lets the user pick the image source: camera or Android gallery.
     */
    private void selectImage() {
        // onClick compares these labels by exact text, so a label changed here must be changed in
        // the comparisons below as well.
        final CharSequence[] items = {"Take Photo", "Choose from Library"};
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        builder.setTitle(R.string.add_photo);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals("Take Photo")) {
                    cameraIntent();
                } else if (items[item].equals("Choose from Library")) {
                    galleryIntent();
                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * To open the camera for capture image
     */
    private void cameraIntent() {

        // A new row is inserted into the external MediaStore before launch so that, through
        // EXTRA_OUTPUT, the camera writes the full picture to that uri. That is why the camera
        // result is read from imageUri and not from the returned intent.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "Camera_Example.jpg");
        values.put(MediaStore.Images.Media.DESCRIPTION, "Image capture by camera");
        imageUri = context.getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // create a intent for image capture and put that values.
        Intent camera_intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        camera_intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // Assign the result to a method which will be called when
        // a result is returned from an activity
        startActivityForResult(camera_intent,
                REQUEST_CAMERA);
    }

    /**
     * To open Android gallery:-it is multipurpose options for picking image like(Google photos, Drive, OneDrive etc.)
     */
    private void galleryIntent() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
    }

    /**
     * Results other than RESULT_OK, such as a cancel, are dropped. The camera branch turns the
     * stored imageUri into a File through Utility before compressing it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_FILE)
                onSelectFromGalleryResult(data);
            else if (requestCode == REQUEST_CAMERA)
                onCaptureImageResult(Utility.convertUriToImageFile(imageUri, getActivity()));
        }
    }

    /**
     * Here we are scaling down captured image(File) then converting into bitmap format.
     * Calling method uploadImage() for show image and upload image to server
     */
    public void onCaptureImageResult(File file) {
        Bitmap bitmap;
        try {
            // If compression throws, nothing is shown or uploaded.
            bitmap = new Compressor(context).compressToBitmap(file);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // The compressed bitmap is shown as it is, and its string form is the one sent to the
        // server.
        String encodedImage = Utility.convertBitmapToString(bitmap);
        uploadImage(bitmap, encodedImage);
    }


    /**
     * Loads the picked image, recompresses it as JPEG and
     * calls uploadImage to show and upload it.
     */
    private void onSelectFromGalleryResult(Intent data) {

        // Only data from a non-null intent is handled. The bitmap is saved as JPEG at quality 50
        // and decoded again, so the shown image and the uploaded string both come from the
        // recompressed copy. Only IOException is caught here.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (data != null) {
            try {

                Bitmap bm = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), data.getData());
                bm.compress(Bitmap.CompressFormat.JPEG, 50, bytes);
                byte[] byteArray = bytes.toByteArray();
                Bitmap decoded = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                String encodedImage = Utility.convertBitmapToString(decoded);
                uploadImage(decoded, encodedImage);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Upload User Profile Pic
     */
    private void uploadImage(Bitmap thumbnail, String encodedImage) {
        // The new picture is shown before the server answers, and it is not reverted if the update
        // fails.
        try {
            profileBinding.profilePic.setImageBitmap(thumbnail);
            updateProfilePic(encodedImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a UserMaster that holds only the user id and the new image string and posts it as
     * JSON with the session token. The URL is UPDATE_USER_IMAGE plus the user id, a slash and the
     * company code; for example, user id 42 and company code C1 end the URL with 42/C1. Both
     * callbacks dismiss the loader.
     */
    private void updateProfilePic(String profilePic) {
        try {
            KProgressHUD hud = UITool.initLoader(context);
            UserMaster master = new UserMaster();
            master.setUserId(sessionUser.getUserId());
            master.setProfileImage(profilePic);
            StringDataRequest stringDataRequest = new StringDataRequest(EndPoint.UPDATE_USER_IMAGE + sessionUser.getUserId() + "/" + sessionUser.getCompanyCode(),
                    gson.toJson(master),
                    sessionUser.getToken(),
                    response -> {
                        hud.dismiss();
                        try {
                            APIResponse apiResponse = gson.fromJson(response, APIResponse.class);
                            // A code of 9011 is checked before SUCCESS and ends the session
                            // through sessionOut, with no update.
                            if (apiResponse.code == 9011) {
                                sessionOut(context);
                            } else if (apiResponse.getCode() == ResponseCode.SUCCESS) {
                                sessionUser.setProfileImage(profilePic);
                                // The database update receives the same UserMaster object, which
                                // holds only the id and the image.
                                DBHelper.updateUserMaster(master);
                                Toast.makeText(context, "Updated Successfully", Toast.LENGTH_LONG).show();

                            } else {
                                // Any other code shows the server's message, and the session and
                                // database keep the old image.
                                Toast.makeText(context, apiResponse.message, Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    },
                    error -> {
                        hud.dismiss();
                        UITool.processResponseError(context, error);
                    });
            // The request is tagged and queued under TAG, so it can be matched by the tag later.
            stringDataRequest.addMarker(TAG);
            AppConfig.getInstance().addToRequestQueue(stringDataRequest, TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
