/*
 * Finds the versionName of the installed package from the PackageManager and stores it through
 * BaseMng. update first loads the BaseData record, but only to get its id. It then looks up the
 * app's own package and passes that id and the name to updateVersion. A NameNotFoundException from
 * the lookup is rethrown wrapped in a RuntimeException, so the error is not checked at compile
 * time. The version-name constants are package-private, so only code in this package can refer to
 * them; this class itself reads none of them.
 */
package com.appspot.nagasaki.yuichi.dietviewer.upgrade;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.appspot.nagasaki.yuichi.dietviewer.DietViewer;
import com.appspot.nagasaki.yuichi.dietviewer.data.BaseData;
import com.appspot.nagasaki.yuichi.dietviewer.db.BaseMng;

/**
 * インストール済みアプリのバージョン名をDBに保存するクラス。
 */
public class Version {

    /**
     * Dotted version names kept as plain strings. Comparing two of them as strings orders digit by
     * digit, so these names say nothing about numeric order unless every part has one digit, as
     * all of these do.
     */
    static final String Version3_3_4 = "3.3.4";
    static final String Version3_3_3 = "3.3.3";
    static final String Version3_3_2 = "3.3.2";
    static final String Version3_3_1 = "3.3.1";
    static final String Version3_2_9 = "3.2.9";
    static final String Version3_2_8 = "3.2.8";
    static final String Version3_2_7 = "3.2.7";
    static final String Version3_2_6 = "3.2.6";
    static final String Version3_2_5 = "3.2.5";
    static final String Version3_2_4 = "3.2.4";
    static final String Version3_2_3 = "3.2.3";
    static final String Version3_2_2 = "3.2.2";
    static final String Version3_2_1 = "3.2.1";
    static final String Version3_2_0 = "3.2.0";
    static final String Version3_1_9 = "3.1.9";
    static final String Version3_1_7 = "3.1.7";
    static final String Version3_1_6 = "3.1.6";
    static final String Version3_1_3 = "3.1.3";
    static final String Version3_1_0 = "3.1.0";
    static final String Version3_0_8 = "3.0.8";
    static final String Version3_0_7 = "3.0.7";
    static final String Version3_0_6 = "3.0.6";
    static final String Version3_0_2 = "3.0.2";
    static final String Version3_0_1 = "3.0.1";
    static final String Version3_0_0 = "3.0.0";
    static final String Version2_9_8 = "2.9.8";
    static final String Version2_9_9 = "2.9.9";
    static final String Version2_6_6 = "2.6.6";
    static final String Version2_6_5 = "2.6.5";
    static final String Version2_6_3 = "2.6.3";
    static final String Version2_6_1 = "2.6.1";
    static final String Version2_4_6 = "2.4.6";
    static final String Version2_3_9 = "2.3.9";
    static final String Version2_3_8 = "2.3.8";
    static final String Version2_3_7 = "2.3.7";
    static final String Version2_3_6 = "2.3.6";
    static final String Version2_0_1 = "2.0.1";
    static final String Version1_9_9 = "1.9.9";
    static final String Version1_9_7 = "1.9.7";
    static final String Version1_8_9 = "1.8.9";
    static final String Version1_8_8 = "1.8.8";
    static final String Version1_8_7 = "1.8.7";
    static final String Version1_7_6 = "1.7.6";
    static final String Version1_6_8 = "1.6.8";
    static final String Version1_6_7 = "1.6.7";
    static final String Version1_5_8 = "1.5.8";
    static final String Version1_5_7 = "1.5.7";
    static final String Version1_5_6 = "1.5.6";
    static final String Version1_5_5 = "1.5.5";
    static final String Version1_5_4 = "1.5.4";
    static final String Version1_5_3 = "1.5.3";
    static final String Version1_5_2 = "1.5.2";
    static final String Version1_5_1 = "1.5.1";
    static final String Version1_5_0 = "1.5.0";
    static final String Version1_4_9 = "1.4.9";
    static final String Version1_4_8 = "1.4.8";
    static final String Version1_4_7 = "1.4.7";
    static final String Version1_4_6 = "1.4.6";
    static final String Version1_4_5 = "1.4.5";
    static final String Version1_4_4 = "1.4.4";
    static final String Version1_4_3 = "1.4.3";
    static final String Version1_4_2 = "1.4.2";
    static final String Version1_4_1 = "1.4.1";

    /**
     * Used as the Context for BaseMng and as the source of the package manager and the package
     * name.
     */
    private DietViewer dietViewer = null;

    public Version(DietViewer dietViewer) {
        this.dietViewer = dietViewer;
    }

    public void update() {
        final BaseMng baseMng = new BaseMng(dietViewer);
        // getBaseData must return a record here, since its id selects the row that updateVersion
        // changes. It is read before the package lookup, so a lookup failure leaves the store
        // unchanged.
        BaseData baseData = baseMng.getBaseData();
        String strVersion = "";
        try {
            // Flag 0 asks for no optional package details; versionName is filled in regardless.
            // versionName can be null when the package declares none, and it is then passed on
            // unchanged.
            PackageInfo packageInfo = dietViewer.getPackageManager().getPackageInfo(dietViewer.getPackageName(), 0);
            strVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
        // Only this call writes. Running update again overwrites the stored name with the current
        // one.
        baseMng.updateVersion(baseData.getId(), strVersion);
    }
}
