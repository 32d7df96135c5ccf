/*
 * Keeps process-wide mutable state in public static fields that any class can read or overwrite,
 * with no synchronization.
 */
package app.in.nic.bih.elabharthistatus.util;

import app.in.nic.bih.elabharthistatus.entity.UserInfo;

public class GlobalVariables {
    public static boolean isOffline = false;
    public static boolean isOfflineGPS = false;
    /**
     * Starts null, so code reading it before a user is assigned must handle null.
     */
    public static UserInfo LoggedUser = null;
    public static String DivisionId = "";
    public static String SelectedPanchayat="";
    public static String maxBenIdDownloaded="";
    public static String isCompleted="";

    public static int fyearBack=0;
    public static String Pid="0";
    public static String area="";
    public static String Last_Visited="";
    public static String fySelectd="";
}
