/*
 * Builds and shows blocking spinner dialogs and short toast messages, and turns network request
 * failures into error toasts the user can read.
 */
package com.dorteVan.hrdesk360.util;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.NetworkError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.kaopiz.kprogresshud.KProgressHUD;

import es.dmoral.toasty.Toasty;

public class UITool {

  /**
   * Returns a dialog that is already showing, cannot be cancelled by the user and dims the screen
   * behind it by half, so the caller must keep the returned reference and dismiss it itself when
   * the work ends.
   */
  public static KProgressHUD initLoader(Context context) {
    return KProgressHUD.create(context)
        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
        .setLabel("Please wait")
        .setCancellable(false)
        .setAnimationSpeed(2)
        .setDimAmount(0.5f)
        .show();
  }
  /**
   * Same dialog as the one-argument version, but with a label supplied by the caller.
   */
  public static KProgressHUD initLoader(Context context, String msg) {
    return KProgressHUD.create(context)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setLabel(msg)
            .setCancellable(false)
            .setAnimationSpeed(2)
            .setDimAmount(0.5f)
            .show();
  }
  /**
   * Prints the stack trace, then picks a message by error type; a VolleyError that is not a
   * server, timeout or network error is only printed and shows no toast.
   */
  public static void processResponseError(Context context, VolleyError error) {
    error.printStackTrace();
    if (error instanceof ServerError) {
      Toasty.error(context, "Server Error", Toast.LENGTH_SHORT, true).show();
    } else if (error instanceof TimeoutError) {
      Toasty.error(context, "Connection Timed Out", Toast.LENGTH_SHORT).show();
    } else if (error instanceof NetworkError) {
      Toasty.error(context, "Bad Network Connection", Toast.LENGTH_SHORT).show();
    }
  }

  public static void showToast(Context context, String msg) {
    Toasty.info(context, msg, Toast.LENGTH_SHORT).show();
  }

  public static void showErrorToast(Context context, String msg) {
    Toasty.error(context, msg, Toast.LENGTH_SHORT).show();
  }

}
