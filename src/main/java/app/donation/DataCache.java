/*
 * Static slots for word lists and JSON objects that any class can read or assign. The class has no
 * methods, so every field starts null and holds whatever value a caller last stored.
 */
package app.donation;

import java.util.ArrayList;

import org.json.JSONObject;

public final class DataCache {
    public static ArrayList<WordItem> listA;
    public static ArrayList<WordItem> listB;
    public static ArrayList<WordItem> listC;
    public static ArrayList<WordItem> listD;
    public static ArrayList<WordItem> listE;
    public static ArrayList<WordItem> listF;
    public static ArrayList<WordItem> listG;
    public static ArrayList<WordItem> listH;
    public static ArrayList<WordItem> listI;
    public static ArrayList<WordItem> listJ;
    public static ArrayList<WordItem> listK;
    public static JSONObject jsonA;
    public static JSONObject jsonB;
    public static JSONObject jsonC;
}
