/*
 * Static helpers used across the app: lenient parsing of strings into numbers that falls back to
 * zero, builders for the inner part of SQL IN lists, GZIP conversions between strings and bytes,
 * MediaStore lookups that turn a content Uri into an ID or a compressed file, form-field
 * validators, and small percentage and month calculations. The methods share no state apart from
 * the pattern field that validateEmail reassigns on each call. decompress reverses compress, and
 * ungzip reverses gzip. getEndMonth gives loop bounds past December, which getMonth folds back
 * into the range 1 to 12.
 */
package com.dorteVan.hrdesk360.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.widget.EditText;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.dorteVan.hrdesk360.db.helper.DBHelper;
import com.dorteVan.hrdesk360.ui.fragments.ProfileFragment;

import id.zelory.compressor.Compressor;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Scanner;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import pub.devrel.easypermissions.EasyPermissions;

public class Utility {

    /**
     * Overwritten by each validateEmail call, so it holds the last compiled email pattern.
     */
    private static Pattern pattern;
    private static final String EMAIL_REGEX = "^[\\w-\\+]+(\\.[\\w]+)*@[\\w-]+(\\.[\\w]+)*(\\.[a-z]{2,})$";

    /**
     * Null, empty or unparseable input all give 0, so "12abc" returns 0 and the caller cannot tell
     * it apart from a real "0".
     */
    public static long getLong(String l) {
        long val = 0;
        try {
            if (l != null && !"".equals(l)) {
                val = Long.parseLong(l);
            }
        } catch (Exception e) {
        }
        return val;
    }


    /**
     * The badge shows how many rows DBHelper returns and sits on the item at index itemsCount
     * minus 3, so with 5 items it lands on index 2.
     */
    public static void updateNotiValue(AHBottomNavigation bottomNavigation) {
        bottomNavigation.setNotification(DBHelper.getNotificationList(101).size(), bottomNavigation.getItemsCount() - 3);
    }

    /**
     * Uses the hardware serial and falls back to ANDROID_ID when the serial is null, empty or
     * "unknown" in any case.
     */
    public static String generateKey(Context context) {
        String key = "";
        try {
            key = Build.SERIAL;
            if (key == null || "".equals(key) || "unknown".equalsIgnoreCase(key)) {
                key = Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return key;
    }

    /**
     * Keeps only the last line of the key file, so a missing file or an empty file both return "".
     */
    public static String getKey() {
        String out = "";
        String fileName = Constants.CONFIG_PATH + "RL-KEY.key";
        try {
            File file = new File(fileName);
            Scanner scanner = new Scanner(file);
            while (scanner.hasNextLine()) {
                final String lineFromFile = scanner.nextLine();
                out = lineFromFile;
            }
            scanner.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out;
    }

    /**
     * Follows the same rules as getLong: null, empty or bad input gives 0.
     */
    public static int getInt(String val) {
        int val1 = 0;
        try {
            if (val != null && !"".equals(val)) {
                val1 = Integer.parseInt(val);
            }
        } catch (Exception e) {
        }
        return val1;
    }

    public static float getFloat(String val) {
        float val1 = 0;
        try {
            if (val != null && !"".equals(val)) {
                val1 = Float.parseFloat(val);
            }
        } catch (Exception e) {
        }
        return val1;
    }

    /**
     * Returns a boxed Double that is 0.0 on null, empty or bad input, never null.
     */
    public static Double getDouble(String val) {
        Double val1 = 0.0;
        try {
            if (val != null && !"".equals(val)) {
                val1 = Double.parseDouble(val);
            }
        } catch (Exception e) {
        }
        return val1;
    }

    /**
     * Boolean.parseBoolean is case-insensitive, so "TRUE" gives true and any other text gives
     * false.
     */
    public static boolean getBoolean(String s) {
        boolean bool = false;

        try {
            if (s != null && !"".equals(s)) {
                bool = Boolean.parseBoolean(s);
            }
        } catch (Exception e) {

        }

        return bool;
    }

    /**
     * Removes every single quote before returning, so "O'Neil" becomes "ONeil"; null and empty
     * both give "".
     */
    public static String getString(String val1) {
        String val = "";
        if (val1 != null && !"".equals(val1)) {
            if (val1.contains("'")) val1 = val1.replaceAll("'", "");
            val = val1;
        }
        return val;
    }

    /**
     * Treats the literal text "null" in any case like a missing value, which stops it from showing
     * in the UI.
     */
    public static String printString(String name) {
        if (name == null || "".equals(name) || "null".equalsIgnoreCase(name)) {
            name = "";
        }
        return name;
    }

    /**
     * Joins the values with "','" but adds no outer quotes, so callers must wrap the result:
     * {1,2,3} gives 1','2','3, which becomes IN ('1','2','3') once quoted; an empty array gives
     * "".
     */
    public static String getQueryINString(long[] l) {
        StringBuilder s = new StringBuilder();
        int i = 0;
        for (long ll : l) {

            if (i == 0) {
                s.append(ll);
            } else {
                s.append("','");
                s.append(ll);
            }
            i++;
        }

        return s.toString();
    }

    /**
     * Same joining as the long[] version, for strings; the values are added as they are.
     */
    public static String getQueryINString(List<String> l) {
        StringBuilder s = new StringBuilder();
        int i = 0;
        for (String ll : l) {

            if (i == 0) {
                s.append(ll);
            } else {
                s.append("','");
                s.append(ll);
            }
            i++;
        }

        return s.toString();
    }

    public static String getQueryINString(String[] l) {
        StringBuilder s = new StringBuilder();
        int i = 0;
        for (String ll : l) {

            if (i == 0) {
                s.append(ll);
            } else {
                s.append("','");
                s.append(ll);
            }
            i++;
        }

        return s.toString();
    }

    /**
     * A null element makes toString throw, so the list must hold no nulls.
     */
    public static String getQueryINStringFormLong(List<Long> l) {
        StringBuilder s = new StringBuilder();
        int i = 0;
        for (Long ll : l) {

            if (i == 0) {
                s.append(ll.toString());
            } else {
                s.append("','");
                s.append(ll.toString());
            }
            i++;
        }

        return s.toString();
    }

    /**
     * Same joining for Integer values; a null element throws as well.
     */
    public static String getQueryINStringFormInt(List<Integer> l) {
        StringBuilder s = new StringBuilder();
        int i = 0;
        for (Integer ll : l) {

            if (i == 0) {
                s.append(ll.toString());
            } else {
                s.append("','");
                s.append(ll.toString());
            }
            i++;
        }

        return s.toString();
    }

    public static String getQueryINStringFormLong(long[] l) {
        StringBuilder s = new StringBuilder();
        int i = 0;
        for (long ll : l) {

            if (i == 0) {
                s.append(ll);
            } else {
                s.append("','");
                s.append(ll);
            }
            i++;
        }

        return s.toString();
    }

    /**
     * The order of the output follows the set's own iteration order.
     */
    public static String getQueryINStringFormLong(Set<Long> l) {
        StringBuilder s = new StringBuilder();
        int i = 0;
        for (Long ll : l) {

            if (i == 0) {
                s.append(ll.toString());
            } else {
                s.append("','");
                s.append(ll.toString());
            }
            i++;
        }

        return s.toString();
    }

    public static String generatePassword() {
        // A UUID string is 36 characters of hex digits with hyphens at indexes 8, 13, 18 and 23,
        // so these first 8 characters are always hex digits.
        char[] chars = UUID.randomUUID().toString().toCharArray();
        String val = "";
        for (int i = 0; i < 8; i++) {
            val = val + chars[i];
        }
        return val;
    }

    /**
     * This method is used to generated random password
     *
     * @param length length of the password string
     * @return RandomlyGeneratedPassword
     */
    public static String generatePassword(int length) {
        // The length must be between 0 and 36; a longer length throws
        // ArrayIndexOutOfBoundsException, and a length above 8 includes a hyphen.
        char[] chars = UUID.randomUUID().toString().toCharArray();
        String val = "";
        for (int i = 0; i < length; i++) {
            val = val + chars[i];
        }
        return val;
    }

    public static String getFileExtension(File file) {
        String name = file.getName();
        String extension = "";
        try {
            // lastIndexOf returns -1 when there is no dot, so substring(0) returns the whole name:
            // "README" gives "README" and "a.tar.gz" gives "gz".
            extension = name.substring(name.lastIndexOf(".") + 1);
        } catch (Exception e) {
            extension = "";
        }
        return extension;
    }

    public static String getFileExtension(String name) {
        String extension = "";
        try {
            extension = name.substring(name.lastIndexOf(".") + 1);
        } catch (Exception e) {
            extension = "";
        }
        return extension;
    }

    /**
     * For type 4, months 1 to 3 belong to a range that started the year before: month 2, year 11
     * gives "10-11" and month 5 gives "11-12"; any other type gives "11-11".
     */
    public static String getfYear(int month, int year, int type) {
        String val = "";

        if (type == 4) {
            if (month == 1 || month == 2 || month == 3) {
                val = (year - 1) + "-" + year;
            } else {
                val = year + "-" + (year + 1);
            }
        } else {
            val = year + "-" + year;
        }

        return val;
    }

    /**
     * Builds the same kind of label from a single number: type 4 with 7 gives "7-8", any other
     * type gives "7-7".
     */
    public static String getfYear(int month, int type) {
        String val = "";

        if (type == 4) {
            val = month + "-" + (month + 1);
        } else {
            val = month + "-" + month;
        }

        return val;
    }

    public static boolean isContains(final String where, final String what, final int flags) {
        // Pattern.quote makes what match as literal text, so characters such as "." or "+" are not
        // treated as regex syntax.
        final Pattern p = Pattern.compile(Pattern.quote(what), flags);
        return p.matcher(where).find();
    }

    /**
     * Validate e-mail address with regular expression
     *
     * @param email e-mail address for validation
     * @return true valid e-mail address, false invalid e-mail address
     */
    public static boolean validateEmail(final String email) {
        // Rejects blank input and any address that contains "na@na" or "available" in any case
        // before the full regex check runs.
        if (email != null && !"".equals(email.trim()) && !isContains(email, "na@na", Pattern.CASE_INSENSITIVE) && !isContains(email, "available", Pattern.CASE_INSENSITIVE)) {

            pattern = Pattern.compile(EMAIL_REGEX, Pattern.CASE_INSENSITIVE);
            return pattern.matcher(email).matches();
        }
        return false;
    }

    public static String printSpace(int cnt) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < cnt; i++) {
            // Adds the HTML non-breaking-space entity, so the result is meant for HTML text; a cnt
            // of 0 or less gives "".
            s.append("&nbsp;");
        }
        return s.toString();
    }


    public static String getColor() {
        String[] letters = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "A", "B", "C", "D", "E", "F"};
        String color = "#";
        for (int i = 0; i < 6; i++) {
            // Math.random() is in [0,1), so the index is 0 to 15 and the result is "#" followed by
            // six hex digits.
            color += letters[(int) Math.floor(Math.random() * 16)];
        }

        return color;
    }

    public static String generateOTP(int len) {
        int num;
        if (len < 1) {
            num = 0;
        } else {
            Random r = new SecureRandom();
            // The lower bound is 10^(len-1) and nextInt gives 0 up to 9*10^(len-1)-2, so len 4
            // gives a value from 1000 to 9998 and len 1 gives 1 to 8.
            num = ((r.nextInt(((int) Math.pow(10, len - 1)) * 9 - 1)) + ((int) Math.pow(10, len - 1)));
        }
        return String.valueOf(num);
    }

    public static String compress(String str) {

        // Null and empty input are returned unchanged and are never compressed.
        if (str == null || str.length() == 0) {
            return str;
        }
        String out = null;
        GZIPOutputStream gzip = null;
        ByteArrayOutputStream obj = new ByteArrayOutputStream();
        try {
            gzip = new GZIPOutputStream(obj);
            gzip.write(str.getBytes(StandardCharsets.UTF_8));
            // The stream must be closed before the buffer is read, because closing writes the GZIP
            // trailer.
            gzip.close();
            // ISO-8859-1 maps each byte to exactly one char, which lets decompress get back the
            // same compressed bytes by encoding with ISO_8859_1.
            out = obj.toString("ISO-8859-1");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                gzip.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return out;
    }

    /**
     * Expects a string produced by compress; text that was not encoded that way fails in the
     * GZIPInputStream constructor.
     */
    public static String decompress(String str) {
        if (str == null || str.length() == 0) {
            return str;
        }
        String outStr = "";
        GZIPInputStream gzip = null;
        try {
            gzip = new GZIPInputStream(new ByteArrayInputStream(str.getBytes(StandardCharsets.ISO_8859_1)));

            BufferedReader bf = new BufferedReader(new InputStreamReader(gzip, StandardCharsets.UTF_8));

            char[] buffer = new char[1024];
            int read;

            // Line terminators are kept. A failure returns whatever was read so far, or "".
            while ((read = bf.read(buffer)) != -1) {

                outStr += new String(buffer, 0, read);

            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (gzip != null) {
                try {
                    gzip.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return outStr;
    }

    /**
     * Reads the file path from the MediaStore DATA column of the first row and returns a
     * compressed copy of that file; no rows or any exception, including a null cursor, gives null.
     */
    public static File convertUriToImageFile(Uri imgUri, Activity act) {
        Cursor cursor = null;
        File outImage = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.ImageColumns._ID,
                    MediaStore.Images.ImageColumns.ORIENTATION};
            cursor = act.getContentResolver().query(imgUri, proj, null, null, null);

            // getColumnIndexOrThrow throws if the provider lacks the column, and the catch block
            // then returns null.
            int column_index_data = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            int column_index_folder_name = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
            int image_column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media._ID);

            if (cursor.getCount() != 0 && cursor.moveToFirst()) {
                int imageID = cursor.getInt(image_column_index);
                int thumbID = cursor.getInt(column_index_folder_name);
                String thumbName = cursor.getString(column_index_data);
                String log_message = " CapturedImageDetails : \n\n"
                        + " ImageID :" + imageID + "\n"
                        + " ThumbID :" + thumbID + "\n"
                        + " Path :" + thumbName + "\n";

                File file = new File(thumbName);

                // Compressor writes a new file, and that file is the one returned rather than the
                // original.
                outImage = new Compressor(act).compressToFile(file);

                Log.d("CapturedImageDetails", log_message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }


        return outImage;
    }

    /**
     * Unlike decompress, this method passes failures on to the caller and works on raw bytes, the
     * form that gzip returns.
     */
    public static String ungzip(final byte[] compressed) throws Exception {


        final InputStreamReader reader = new InputStreamReader(new GZIPInputStream(
                new ByteArrayInputStream(compressed)), StandardCharsets.UTF_8);
        final StringWriter writer = new StringWriter();
        final char[] buffer = new char[1024];

        int read;

        // Stops as soon as read returns -1 at end of stream.
        while ((read = reader.read(buffer)) > 0) {
            writer.write(buffer, 0, read);
        }
        return writer.toString();
    }

    public static byte[] gzip(final String str) {
        final ByteArrayOutputStream obj = new ByteArrayOutputStream();
        OutputStreamWriter gzip = null;
        try {
            gzip = new OutputStreamWriter(new GZIPOutputStream(obj), StandardCharsets.UTF_8);
            gzip.write(str);
        } catch (final Exception e) {
            e.printStackTrace();
        } finally {
            if (gzip != null) {
                try {
                    // Closing the writer flushes it and finishes the GZIP stream, so toByteArray
                    // below sees the complete data only after this close.
                    gzip.close();
                } catch (final IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return obj.toByteArray();
    }

    /**
     * Sets the error message on the field as a side effect; a null password throws
     * NullPointerException.
     */
    public static boolean validatePassword(String password, EditText editText) {
        if (password.length() < 2) {
            editText.setError("Password Must consist min of 2 characters");
            return false;
        } else {
            return true;
        }

    }

    /**
     * Same rule as validatePassword: fewer than 2 characters marks the field with an error.
     */
    public static boolean validateUserName(String userName, EditText editText) {
        if (userName.length() < 2) {
            editText.setError("user ID  Must consist  of 2  characters");
            return false;
        } else {
            return true;
        }
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // NameNotFoundException is checked, so it is rethrown unchecked and callers need no
            // try block.
            throw new RuntimeException(e);
        }
    }

    /**
     * With f equal to 1 the word is lowercased first; the first character is then uppercased, so
     * "jOHN" becomes "John" with f 1 and "JOHN" with f 0.
     */
    private static String toNameFormate(String name, int f) {
        if ("".equals(name)) return name;
        if (f == 1) {
            name = name.toLowerCase(Locale.ENGLISH);
        }
        return name.replaceFirst(Character.toString(name.charAt(0)), Character.toString(name.toUpperCase(Locale.ENGLISH).charAt(0)));
    }

    /**
     * The first pass capitalises words split on spaces and the second capitalises after each dot,
     * adding a trailing space and dot that the last line drops: "a.b c" becomes "A.b C ", then
     * "A.B C ." and finally "A.B C".
     */
    public static String toFullNameFormate(String name) {
        name = name.toLowerCase(Locale.ENGLISH);
        String[] parts = name.split("\\ ");
        String finalName = "";
        name = "";
        for (int i = 0; i < parts.length; i++) {
            name += toNameFormate(parts[i], 1) + " ";
        }
        parts = name.split("\\.");

        for (int i = 0; i < parts.length; i++) {
            finalName += toNameFormate(parts[i], 0) + ".";
        }

        return finalName.substring(0, finalName.length() - 2);
    }



    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // When the model already begins with the manufacturer, only the model is shown, to avoid a
        // doubled prefix; otherwise the formatted manufacturer comes before the raw model.
        if (model.startsWith(manufacturer)) {
            return toFullNameFormate(model);
        } else {
            return toFullNameFormate(manufacturer) + " " + model;
        }
    }

    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    /*
   TO convert Bitmap to string
    */
    public static String convertBitmapToString(Bitmap photo) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 50 is ignored; Base64.DEFAULT adds line breaks to
        // the output.
        photo.compress(Bitmap.CompressFormat.PNG, 50, baos);
        byte[] byteArrayImage = baos.toByteArray();
        return Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
    }

    public static Bitmap convertStringToBitmap(String encodeImage) throws Exception {
        // Bad Base64 throws IllegalArgumentException, while valid Base64 holding something that is
        // not an image makes decodeByteArray return null.
        byte[] encodeByte = Base64.decode(encodeImage.getBytes(), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
    }


    public static boolean validateName(String name) {
        // The name must be 4 to 20 characters long, both limits inclusive.
        return (name.length() >= 4 && name.length() <= 20);
    }

    public static boolean validateEmail1(String email) {
        if (email.length() >= 4 && email.length() <= 40) {
            // Only letters, digits, dots and @ are allowed, and both @ and a dot must appear
            // somewhere, in any order.
            if (email.matches("^[A-Za-z0-9.@]+")) {
                if (email.contains("@") && email.contains("."))
                    return true;
                else
                    return false;
            } else
                return false;
        } else {
            return false;
        }

    }

    public static boolean validatePass(String pass) {
        // The password must be 4 to 20 characters long and use only letters, digits and @.
        return (pass.length() >= 4 && pass.length() <= 20 && pass.matches("^[A-Za-z0-9@]+"));
    }

    public static boolean validateMobileNo(String no) {
        // Accepts exactly 10 characters of any kind.
        if ((no.length() > 10)) {
            return false;

        } else
            return ((no.length() >= 10) ? true : false);

    }

    public static boolean validateRefCode(String code) {
        return (code.length() >= 6);
    }

    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the image's _ID as a decimal string rather than a path; no rows or any failure gives
     * "0".
     */
    public static String convertImageUriToFile(Uri imgUri, Activity act) {
        int imageID = 0;
        int thumbID = 0;
        Cursor cursor = null;
        String thumbName = "";
        try {
            String[] proj = {MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.ImageColumns._ID,
                    MediaStore.Images.ImageColumns.ORIENTATION};
            cursor = act.getContentResolver().query(imgUri, proj, null, null, null);

            int column_index_data = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            int column_index_folder_name = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
            int image_column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media._ID);

            if (cursor.getCount() != 0 && cursor.moveToFirst()) {
                imageID = cursor.getInt(image_column_index);
                thumbID = cursor.getInt(column_index_folder_name);
                thumbName = cursor.getString(column_index_data);
                String log_message = " CapturedImageDetails : \n\n"
                        + " ImageID :" + imageID + "\n"
                        + " ThumbID :" + thumbID + "\n"
                        + " Path :" + thumbName + "\n";
                Log.d("CapturedImageDetails", log_message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }


        return "" + imageID;
    }

    public static boolean validatePermissions(Context mContext, ProfileFragment profileFragment) {
        // Asks for only the first permission that is missing, camera before storage; a false
        // result means a request was made and the answer will arrive through the fragment's
        // permission callbacks.
        if (!EasyPermissions.hasPermissions(mContext, Manifest.permission.CAMERA)) {
            EasyPermissions.requestPermissions(profileFragment, "This app required some permission to run", 1889, Manifest.permission.CAMERA);
            return false;
        } else if (!EasyPermissions.hasPermissions(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            EasyPermissions.requestPermissions(profileFragment, "This app required some permission to run", 1889, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return false;
        } else
            return true;
    }

    public static double getAchievement(final double target, final double act) {
        if (target == 0) return 0;
        // Percentage of target reached: act 45 against target 60 gives 75.0, and a zero target
        // gives 0 instead of dividing by zero.
        return (100 * act) / target;
    }

    // Months past 12 continue into the following year (see getMonth)
    public static int getEndMonth(int type) {
        // Type 0 gives 16, type 4 gives 15, type 1 gives 12 and any other type gives 0.
        return (type == 0) ? 16 : (type == 4) ? 15 : (type == 1) ? 12 : 0;
    }

    public static double getGroth(final double value, final double prevValue) {
        if (prevValue == 0) return 0;
        // Growth in percent: 120 after 100 gives 20.0 and 80 after 100 gives -20.0; a zero
        // previous value gives 0.
        return ((value - prevValue) / prevValue) * 100;
    }

    public static int getMonth(int month) {
        // Folds 13, 14 and 15 into 1, 2 and 3; every other value, including 16, comes back
        // unchanged.
        return (month == 13) ? 1 : (month == 14) ? 2 : (month == 15) ? 3 : month;
    }

}
