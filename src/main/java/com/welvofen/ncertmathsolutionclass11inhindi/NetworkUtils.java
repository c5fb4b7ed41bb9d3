/*
 * Holds static label arrays grouped into typeGroups and a list of backgrounds, plus two helpers.
 * One helper reports whether a connected network is active, and the other tells the user that
 * internet is needed. Callers check isOnline first and fall back to showInternetDialog when it
 * returns false.
 */
package com.welvofen.ncertmathsolutionclass11inhindi;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
    /**
     * Each array is an ordered sequence built from the same two labels. The arrays differ only in
     * length and order.
     */
    public static String[] typesPrimary = new String[]{"किताब", "किताब", "किताब", "समाधान", "समाधान", "समाधान"};
    /**
     * Same contents as typesPrimary but a separate array, so groups 0 and 12 do not share an
     * object.
     */
    public static String[] typesCopy = new String[]{"किताब", "किताब", "किताब", "समाधान", "समाधान", "समाधान"};
    public static String[] typesSecondary = new String[]{"किताब", "किताब", "किताब", "किताब", "समाधान", "समाधान", "समाधान"};
    public static String[] typesTertiary = new String[]{"किताब", "समाधान", "किताब", "समाधान", "समाधान"};
    public static String[] typesQuaternary = new String[]{"किताब", "किताब", "समाधान", "समाधान"};
    public static String[] typesQuinary = new String[]{"किताब", "किताब", "समाधान"};
    public static String[] typesSenary = new String[]{"किताब", "किताब", "समाधान"};
    public static String[] typesSeptenary = new String[]{"किताब", "किताब", "समाधान"};
    public static String[] typesOctonary = new String[]{"किताब", "किताब"};
    public static String[] typesNonary = new String[]{"किताब"};
    public static String[] typesDecimal = new String[]{"किताब", "समाधान"};

    /**
     * Fifteen groups that hold references to the arrays above, and several are reused.
     * typesQuaternary sits at indexes 10, 11 and 13, typesSeptenary at 5 and 7, and typesOctonary
     * at 4 and 14. Changing one entry of a shared array changes every group that refers to it.
     */
    public static String[][] typeGroups = new String[][]{
            typesPrimary,
            typesQuinary,
            typesSecondary,
            typesSenary,
            typesOctonary,
            typesSeptenary,
            typesDecimal,
            typesSeptenary,
            typesTertiary,
            typesNonary,
            typesQuaternary,
            typesQuaternary,
            typesCopy,
            typesQuaternary,
            typesOctonary,
    };

    /**
     * A single drawable.
     */
    public static int[] backgrounds = new int[]{R.drawable.bg7};

    /**
     * Needs a context that can show dialogs. The OK button only closes the dialog, with no retry.
     */
    public static void showInternetDialog(Context context){
        AlertDialog.Builder builder=new AlertDialog.Builder(context);
        builder.setTitle("Internet Required !");
        builder.setMessage("Need Internet for Access this this file");
        builder.setIcon(R.drawable.ic_cloud_download_black_48dp);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.show();
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo gives null when there is no default network. Both null and a
        // network that is not connected lead to false.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        }
        return false;
    }
}
