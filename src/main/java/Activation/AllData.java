/*
 * Holds the branding, colours and web links for the vendor that the brand field names, as public
 * static fields that the rest of the program reads directly. During class initialization the
 * static block runs setToolRelatedLinks, then initilizeConfigURLs, then initilizeToolsURLs. Each
 * of these picks one of six brand branches by a case-insensitive match, and the first one also
 * picks Windows, Linux or other-OS values from the os.name property. Several fields are written by
 * more than one method, so the last writer wins. demoCondition, safeTitle and tableName are built
 * after the block from the values it left, and they do not follow later changes.
 */
package Activation;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JLabel;

import main.SqlLite;

/**
 * All state is static and is filled once, when the class is first initialized. Field initializers
 * and the static block run in source order, so a field with its own initializer placed below the
 * static block would overwrite whatever the three setup methods assigned to it. A field that no
 * branch touches for the chosen brand keeps Java's default of null. For example, every brand
 * except DRS leaves updateSoftware null.
 */
public class AllData {

    /**
     * This value selects every brand-specific branch below. It is compared with equalsIgnoreCase,
     * so "cigati" or "CIGATI" pick the same branch as "Cigati". A value matching none of the six
     * names leaves every unset field null, including messageboxtitle, which then reaches
     * demoCondition and the table name. The value is read only during class initialization, so
     * changing it afterwards does not re-run the setup methods.
     */
    public static String brand = "Cigati";
    /**
     * This is set per brand and operating system in setToolRelatedLinks. Every non-empty value
     * ends in "?", so text appended to it lands in the URL's query part. On Linux it is the empty
     * string for all brands.
     */
    public static String ToolUri;
    /**
     * The product title is chosen per brand and operating system. It is "" on Linux and null for
     * an unknown brand. demoCondition and safeTitle are computed from it once, at class
     * initialization, so assigning a new title later changes neither the label text nor tableName.
     */
    public static String messageboxtitle;
    /**
     * This is a fixed per-brand string. The SysInfo branch assigns the same value as the DRS
     * branch, so the two brands share it.
     */
    public static String orderTFvalue;
    /**
     * Every non-empty tagline assigned in setToolRelatedLinks begins with three spaces, and these
     * are part of the stored value.
     */
    public static String tagline;
    public static String buyurl;
    public static String infourl;
    /**
     * This is set per brand and per operating system, and it is "" on Linux. It is separate from
     * helpuri, which no brand branch changes.
     */
    public static String helpurl;
    /**
     * Windows branches assign a link ending in .exe, the final other-OS branches assign one ending
     * in .dmg, and Linux branches assign "".
     */
    public static String updatedExeUrl;
    /**
     * topBarColor, frcolor and hvrcolor are assigned together in each brand branch of
     * setToolRelatedLinks and do not depend on the operating system. MacSonik and CloudXena get
     * identical RGB triples for all three. Aryson and DRS share the same topBarColor.
     */
    public static Color topBarColor;
    public static Color frcolor;
    public static Color hvrcolor;
    /**
     * Only the DRS branches assign this. setToolRelatedLinks sets a folder link, and
     * initilizeConfigURLs, which runs later, replaces it with a link ending in .exe, so the folder
     * value never survives initialization. Under every other brand it stays null.
     */
    public static String updateSoftware;
    public static String exploreMoreProducts;
    public static String officeimpersinate;
    public static String icloudmultiple;
    /**
     * This is assigned only in the MacSonik branch of initilizeConfigURLs, so it is null under
     * every other brand.
     */
    public static String Authentication_Permission_Guide;
    public static String websiteurl;
    public static String domain;
    public static String salemailid;
    public static String clientidandSecret;
    public static String eulaLink;
    /**
     * This is set once per brand and does not depend on the operating system.
     */
    public static String copyRightName;
    /**
     * This is a one-character string from "1" to "6", numbered in the order the branches of
     * setToolRelatedLinks test the brands: Aryson is "1", Cigati "2", MacSonik "3", DRS "4",
     * SysInfo "5" and CloudXena "6".
     */
    public static String getProductCode;
    public static String IconUrl;
    public static String enableImap;
    /**
     * Every brand sets this in initilizeConfigURLs. Under DRS, Cigati and MacSonik the value that
     * remains is the vendor-one CSV link: for DRS and Cigati a second assignment later in the same
     * block replaces the first.
     */
    public static String downloadCSV;
    public static String howtoenableimap;
    public static String IMApSetting;
    public static String scipprevious;
    public static String howtologin;
    public static String imapsett;
    public static String imapalternate;
    public static String yahoobac;
    public static String enableimapgmail;
    public static String serverlogin;
    public static String allowlesssecureappgmail;
    public static String turnofftwostepverificationyahoo;
    public static String createnewpasswordfor365;
    public static String multifatcorauthicationfor365;
    public static String createnewpasswordforhotmail;
    public static String createapppasswordforaol;
    public static String turnofftwostepverificationgmail;
    public static String turnofftwostepverificationZohoMail;
    public static String turnofftwostepverificationYandexMail;
    public static String loginDetailsURL;
    public static String yahootwostep;
    public static String generatethirdpartypassyahoo;
    public static String thirdpartyicloud;
    /**
     * This is assigned only for Aryson, DRS and Cigati, so it stays null under MacSonik, SysInfo
     * and CloudXena.
     */
    public static String thirdparty;
    public static String yahoothird;
    public static String officethird;
    public static String hotmailthird;
    public static String aolthird;
    public static String gmailthird;
    public static String zohothird;
    public static String yandexthird;
    public static String icloudthird;
    public static String yahooConfig;
    public static String howtologinInAzure;
    /**
     * initilizeToolsURLs sets this for every brand. For MacSonik, initilizeConfigURLs first writes
     * the identical URL, so the later write changes nothing there.
     */
    public static String mailMigration;
    /**
     * Each brand assigns this exactly once. Aryson, DRS and Cigati set it in initilizeToolsURLs,
     * while SysInfo, MacSonik and CloudXena set it in initilizeConfigURLs, where CloudXena uses
     * "".
     */
    public static String ppssttcnvtr;
    public static String edb;
    /**
     * initilizeConfigURLs writes this for Cigati, and initilizeToolsURLs writes it for Aryson,
     * SysInfo and DRS. MacSonik and CloudXena never assign it, so it is null for them.
     */
    public static String office365;
    public static String hotmail_backuptool;
    public static String gsuite;
    public static String godaddy_backup;
    public static String pstreccoverylink;
    public static String Psttonsflink;
    public static String nsftopstflink;
    public static String edbreccoverylink;
    public static String ostreccoverylink;
    public static String ost;
    public static String gmail;
    public static String yahoo;
    public static String imap;
    public static String aol;
    /**
     * Under Aryson this is a copy of office365 made in initilizeToolsURLs. Under SysInfo it comes
     * only from initilizeConfigURLs. Under CloudXena the config method sets "", and the tools
     * method, which runs after it, replaces that with a URL.
     */
    public static String office;
    public static String officeBkprestore;
    public static String olm;
    public static String mbox;
    public static String eml;
    public static String emlx;
    public static String msg;

    public static String zoho;
    public static String icloud;
    public static String opera;
    public static String thunderbird;
    public static String hotmail;
    public static String mailldir;
    public static String godaddy;
    public static String hostgator;
    public static String yandex;
    public static String amazon;
    public static String pst2office;
    public static String mbox2office;
    public static String edbpst;

    /**
     * Being final, this cannot be changed by any setup method. The leading space is part of the
     * value wherever it is concatenated.
     */
    public static final String version = " 25.12";
    /**
     * This starts as the empty string rather than null, and nothing in this class reassigns it.
     */
    public static String inputsource = "";

    /**
     * This starts at 0, and nothing in this class changes it.
     */
    public static int Lictype = 0;
    /**
     * This is read once, when demoCondition is built, so the label says "first 50". Changing this
     * field afterwards leaves the label text unchanged. It must be declared above demoCondition,
     * as it is; otherwise the label would be built while it still held the default 0.
     */
    public static int demoCount = 50;
    /**
     * This starts false, and no code in this class writes it.
     */
    public static boolean upgradeCheck = false;
    /**
     * This is a shared bold 12-point Arial font. If the platform has no font by that name, AWT
     * substitutes a default font instead of failing.
     */
    public static Font dflt = new Font("Arial", Font.BOLD, 12);
    /**
     * No brand branch touches this, so it holds the same value whatever brand is chosen. helpurl,
     * by contrast, is set per brand.
     */
    public static String helpuri = "http://messenger.providesupport.com/messenger/YOUR_ACCOUNT_ID.html";
    /**
     * This is fixed at "IMAP" for every brand, and nothing in this class reassigns it.
     */
    public static String input_default = "IMAP";

    static {
        // This call runs first so that the brand title, colours and product links exist;
        // demoCondition below reads the messageboxtitle that this call sets.
        setToolRelatedLinks();
        // This call runs before initilizeToolsURLs, so for any field both methods write, the tools
        // value is the one that remains. For example, under CloudXena gsuite is first set here to
        // a help page and then replaced with the migration page.
        initilizeConfigURLs();
        // This call runs last; nothing later in class initialization reassigns the fields it sets.
        initilizeToolsURLs();
    }

    /**
     * The label is built after the static block, so messageboxtitle is already set. With brand
     * "Cigati" on Windows the text reads "Vendor Two ICS File Converter (Demo Version) will
     * convert first 50 Ics files per folder...". The leading html tag makes JLabel render the br
     * tag as a line break. If no brand matched, string concatenation turns the null title into the
     * literal word "null". The label is created once and shared, so it does not reflect later
     * changes to demoCount or the title.
     */
    public static JLabel demoCondition = new JLabel("<html>" + messageboxtitle + " (Demo Version) will convert first " + demoCount + " Ics files per folder. Purchase the License " + "<br>\tVersion or Full Version to perform all the convertions without restriction.</html>", JLabel.CENTER);

    /**
     * Each brand branch first sets values that do not depend on the platform, such as colours,
     * order code, EULA, site, domain, sales address, icon and product code. An OS branch then sets
     * the title, activation URL, buy, info, help and download links, and the tagline. Every Linux
     * branch sets those seven fields to empty strings, but the brand-level fields are still filled
     * there. An unmatched brand assigns nothing.
     */
    static void setToolRelatedLinks() {
        // The name is lower-cased once so that the contains checks below ignore case. For example,
        // "Windows 11" becomes "windows 11" and matches the first test. "Mac OS X" becomes "mac os
        // x", matches neither "windows" nor "linux", and falls to the final else, as does any
        // other OS name.
        String os = System.getProperty("os.name").toLowerCase();
        // The Aryson brand-level assignments happen before the OS test, so they hold on Linux too,
        // even though the OS-specific fields there are emptied.
        if (brand.equalsIgnoreCase("Aryson")) {
            frcolor = new Color(0, 191, 255);
            hvrcolor = new Color(0, 138, 198);
            topBarColor = new Color(37, 87, 158);
            orderTFvalue = "ARYWEBBKPORD";
            eulaLink = "https://www.vendor-one.example/pdf/Eula%20for%20Vendor%20One.pdf";
            exploreMoreProducts = "https://www.vendor-one.example/product-main.html";
            copyRightName = "© Vendor One. All Rights Reserved.";
            getProductCode = "1";
            domain = "vendor-one.example";
            websiteurl = "https://www.vendor-one.example";
            IconUrl = "https://www.vendor-one.example/vendor-one-img/vendor-one-logo.png";
            salemailid = "sales@vendor-one.example";
            // This branch holds the Windows values. Its updatedExeUrl ends in .exe, whereas the
            // final else branch points at a .dmg.
            if (os.contains("windows")) {
                ToolUri = "https://www.orders.example/activation-tool/vendor-one-ics-converter-activation.php?";
                messageboxtitle = "Vendor One ICS Converter";
                buyurl = "https://www.vendor-one.example/ics/converter/buy.php";
                infourl = "https://www.vendor-one.example/ics/converter/";
                helpurl = "https://www.vendor-one.example/ics/converter/how-it-works.html";
                updatedExeUrl = "https://www.vendor-one.example/demo-version/vendor-one-ics-converter.exe";
                tagline = "   Best Software to Convert ICS file to PST, PDF, MSG, and Other File Formats";
            } else if (os.contains("linux")) {
                //Different Linux code
                ToolUri = "";
                // Linux sets the OS-specific fields to empty strings rather than leaving them
                // null, so calls such as length() on them return 0 instead of throwing. An empty
                // title also makes demoCondition's text start with " (Demo Version)".
                messageboxtitle = "";
                buyurl = "";
                infourl = "";
                helpurl = "";
                updatedExeUrl = "";
                tagline = "";
            } else {
                //Mac code
                messageboxtitle = "Vendor One Mac ICS Converter";
                ToolUri = "https://orders.example/activation-tool/vendor-one-mac-ics-converter-activation.php?";
                updatedExeUrl = "https://www.vendor-one.example/demo-version/vendor-one-ics-converter-for-mac.dmg";
                buyurl = "https://www.vendor-one.example/mac/ics-converter/buy-now.php";
                infourl = "https://www.vendor-one.example/ics/converter/";
                helpurl = "https://www.vendor-one.example/ics-converter/how-it-works.html";
                tagline = "   Best Tool to Convert ICS Files to Multiple File Formats";
            }

        } else if (brand.equalsIgnoreCase("Cigati")) {
            // Cigati is the value brand is declared with, so unless that field is changed in
            // source, these are the colours, order code and links the program ends up using.
            frcolor = new Color(22, 114, 190);
            hvrcolor = new Color(42, 57, 144);
            topBarColor = new Color(30, 112, 183);
            orderTFvalue = "CIGWEBBKPORD";
            eulaLink = "https://www.vendor-two.example/pdf/eula.pdf";
            exploreMoreProducts = "https://www.vendor-two.example/products.html";
            copyRightName = "© Vendor Two. All Rights Reserved.";
            domain = "vendor-two.example";
            websiteurl = "https://www.vendor-two.example";
            salemailid = "sales@vendor-two.example";
            IconUrl = "https://www.vendor-two.example/new-dit/img/logo.webp";
            // Cigati's product code is "2", the second brand tested in this method.
            getProductCode = "2";
            // With these Windows values, messageboxtitle becomes "Vendor Two ICS File Converter",
            // which is the title fed to demoCondition and to SqlLite.makeSafeFolderName.
            if (os.contains("windows")) {
                //Windows code
                messageboxtitle = "Vendor Two ICS File Converter";
                ToolUri = "https://www.orders.example/activation-tool/vendor-two-ics-file-converter-activation.php?";
                updatedExeUrl = "https://www.vendor-two.example/demo-version/ics-converter-win.exe";
                buyurl = "https://www.vendor-two.example/ics-converter/purchase-now.php";
                infourl = "https://www.vendor-two.example/ics-converter/";
                helpurl = "https://www.vendor-two.example/ics-converter/how-it-works.html";
                tagline = "   Best Tool to Convert ICS Files to Various File Formats";
            } else if (os.contains("linux")) {
                //Different Linux code
                ToolUri = "";
                // This empties the same seven OS-specific fields as the other Linux branches, in a
                // different order. The order has no effect, because none of these assignments
                // reads another field.
                messageboxtitle = "";
                tagline = "";
                buyurl = "";
                infourl = "";
                helpurl = "";
                updatedExeUrl = "";
            } else {
                //Mac code
                messageboxtitle = "Vendor Two ICS File Converter for Mac";
                ToolUri = "https://www.orders.example/activation-tool/vendor-two-ics-file-converter-for-mac-activation.php?";
                updatedExeUrl = "https://www.vendor-two.example/demo-version/ics-converter-mac.dmg";
                buyurl = "https://www.vendor-two.example/mac/ics-converter/purchase-now.php";
                infourl = "https://www.vendor-two.example/ics-converter/";
                helpurl = "https://www.vendor-two.example/ics-converter/how-it-works.html";
                tagline = "   Best Tool to Convert ICS Files to Various File Formats";
            }
        } else if (brand.equalsIgnoreCase("MacSonik")) {
            // The RGB values of topBarColor, frcolor and hvrcolor here match the CloudXena branch
            // exactly.
            topBarColor = new Color(165, 221, 253);
            frcolor = new Color(31, 113, 239);
            hvrcolor = new Color(14, 169, 237);
            orderTFvalue = "MACCONDORD";
            eulaLink = "https://www.vendor-three.example/pdf/eula.pdf";
            exploreMoreProducts = "https://www.vendor-three.example/product.php";
            copyRightName = "© Vendor Three.  All Rights Reserved.";
            websiteurl = "https://www.vendor-three.example";
            domain = "vendor-three.example";
            salemailid = "sales@vendor-three.example";
            IconUrl = "https://www.vendor-three.example/dit/img/home-page-img/logos.svg";
            // MacSonik's product code is "3".
            getProductCode = "3";
            if (os.contains("windows")) {
                ToolUri = "https://vendor-three.orders.example/activation-tool/vendor-three-ics-file-converter-for-windows-activation.php?";
                messageboxtitle = "Vendor Three ICS Converter for Windows";
                tagline = "   Best Software to Convert ICS Files into Other File Formats";
                buyurl = "https://www.vendor-three.example/ics-file-converter/buy.php";
                infourl = "https://www.vendor-three.example/ics-file-converter/";
                helpurl = "https://www.vendor-three.example/ics-file-converter/guide.php";
                updatedExeUrl = "https://www.vendor-three.example/dl/vendor-three-ics-file-converter-win.exe";
            } else if (os.contains("linux")) {
                //Different Linux code
                ToolUri = "";
                // MacSonik on Linux gets empty title and links, but its brand-level fields above
                // are already set.
                messageboxtitle = "";
                tagline = "";
                buyurl = "";
                infourl = "";
                helpurl = "";
                updatedExeUrl = "";
            } else {
                //Mac code
                ToolUri = "https://vendor-three.orders.example/activation-tool/vendor-three-ics-file-converter-activation.php?";
                messageboxtitle = "Vendor Three ICS Converter";
                buyurl = "https://www.vendor-three.example/ics-file-converter/buy.php";
                infourl = "https://www.vendor-three.example/ics-file-converter/";
                helpurl = "https://www.vendor-three.example/ics-file-converter/guide.php";
                updatedExeUrl = "https://www.vendor-three.example/dl/vendor-three-ics-file-converter.dmg";
                tagline = "   Best Software to Convert ICS Files into Other File Formats";
            }
        } else if (brand.equalsIgnoreCase("DRS")) {
            // DRS is the only brand whose branch in this method also sets updateSoftware, and
            // initilizeConfigURLs later overwrites that value.
            frcolor = new Color(12, 76, 137);
            hvrcolor = new Color(12, 60, 108);
            topBarColor = new Color(37, 87, 158);
            orderTFvalue = "DRSWEBBKPORD";
            eulaLink = "https://www.vendor-four.example/pdf-file/eula.pdf";
            exploreMoreProducts = "https://www.vendor-four.example/products.php";
            copyRightName = "© Vendor Four. All Rights Reserved.";
            // The DRS branch of initilizeConfigURLs runs after this method and replaces this
            // value, so it never survives class initialization.
            updateSoftware = "https://www.vendor-four.example/demo/";
            domain = "vendor-four.example";
            salemailid = "sales@vendor-four.example";
            websiteurl = "https://www.vendor-four.example/";
            IconUrl = "https://www.vendor-four-shop.example/resources/vendor-four-logo.svg";
            getProductCode = "4";
            if (os.contains("windows")) {
                //Windows code
                messageboxtitle = "Vendor Four ICS Converter Tool";
                ToolUri = "https://vendor-five.orders.example/activation-tool/vendor-four-ics-converter-tool-activation.php?";
                updatedExeUrl = "https://www.vendor-four.example/demo/vendor-four-ics-converter-tool.exe";
                // For DRS, buy, info and help use the vendor-four-shop host, while updatedExeUrl
                // and updateSoftware use the main vendor-four host.
                buyurl = "https://www.vendor-four-shop.example/ics-converter/buy-now.php";
                infourl = "https://www.vendor-four-shop.example/ics-converter/";
                helpurl = "https://www.vendor-four-shop.example/ics-converter/how-it-works.php";
                tagline = "   Best Software to Convert ICS Files to CSV, PST, PDF, and Other Formats";
            } else if (os.contains("linux")) {
                //Different Linux code
                ToolUri = "";
                messageboxtitle = "";
                tagline = "";
                buyurl = "";
                infourl = "";
                helpurl = "";
                updatedExeUrl = "";
            } else {
                //Mac code
                messageboxtitle = "Vendor Four Mac ICS Converter Tool";
                ToolUri = "https://vendor-five.orders.example/activation-tool/vendor-four-mac-ics-converter-tool-activation.php?";
                updatedExeUrl = "https://www.vendor-four.example/demo/vendor-four-mac-ics-converter-tool.dmg";
                buyurl = "https://www.vendor-four-shop.example/ics-converter/buy-now.php";
                infourl = "https://www.vendor-four-shop.example/ics-converter/";
                helpurl = "https://www.vendor-four-shop.example/ics-converter/how-it-works.php";
                tagline = "   Best Software to Convert ICS Files to CSV, PST, PDF, and Other Formats";
            }
        } else if (brand.equalsIgnoreCase("SysInfo")) {
            // For SysInfo the colours and links are its own, but the order code matches DRS.
            frcolor = new Color(20, 100, 152);
            hvrcolor = new Color(4, 28, 68);
            topBarColor = new Color(35, 104, 186);
            // The DRS branch assigns the same string, so orderTFvalue does not tell these two
            // brands apart.
            orderTFvalue = "DRSWEBBKPORD";
            eulaLink = "https://www.vendor-five.example/Vendor-Five-EULA.pdf";
            exploreMoreProducts = "https://www.vendor-five.example/product-main.php";
            copyRightName = "© Vendor Five. All Rights Reserved.";
            domain = "vendor-five.example";
            websiteurl = "https://www.vendor-five.example/";
            salemailid = "sales@vendor-five.example";
            IconUrl = "https://www.vendor-five.example/asset/img/logo.webp";
            getProductCode = "5";
            // For SysInfo on Windows, messageboxtitle becomes "Vendor Five ICS Converter".
            if (os.contains("windows")) {
                messageboxtitle = "Vendor Five ICS Converter";
                ToolUri = "https://vendor-five.orders.example/activation-tool/vendor-five-ics-converter-activation.php?";
                updatedExeUrl = "https://www.vendor-five.example/demo-version/vendor-five-ics-converter.exe";
                buyurl = "https://www.vendor-five.example/buynow/ics-converter.php";
                infourl = "https://www.vendor-five.example/ics-converter.php";
                helpurl = "https://www.vendor-five.example/software-guide/ics-converter.html";
                tagline = "   Best Software to Convert ICS file to PST, PDF, MSG, & Other File Formats";
            } else if (os.contains("linux")) {
                //Different Linux code
                ToolUri = "";
                // SysInfo on Linux gets empty OS-specific fields, like every other brand.
                messageboxtitle = "";
                tagline = "";
                buyurl = "";
                infourl = "";
                helpurl = "";
                updatedExeUrl = "";
            } else {
                //Mac code
                messageboxtitle = "Vendor Five Mac ICS Converter";
                ToolUri = "https://vendor-five.orders.example/activation-tool/vendor-five-mac-ics-converter-activation.php?";
                updatedExeUrl = "https://www.vendor-five.example/demo-version/vendor-five-ics-converter-for-mac.dmg";
                buyurl = "https://www.vendor-five.example/buynow/ics-converter-for-mac.php";
                infourl = "https://www.vendor-five.example/ics-converter.php";
                helpurl = "https://www.vendor-five.example/software-guide/ics-converter.html";
                tagline = "   Best Software to Convert ICS Files to Multiple File Formats";
            }
        } else if (brand.equalsIgnoreCase("CloudXena")) {
            // CloudXena's colours are identical to MacSonik's.
            topBarColor = new Color(165, 221, 253);
            frcolor = new Color(31, 113, 239);
            hvrcolor = new Color(14, 169, 237);
            orderTFvalue = "CLDXWEBBKPORD";
            eulaLink = "https://www.vendor-six.example/help/eula.pdf";
            exploreMoreProducts = "https://www.vendor-six.example/products.html";
            copyRightName = "© 2025 Vendor Six. All rights reserved.";
            domain = "vendor-six.example";
            websiteurl = "https://www.vendor-six.example/";
            salemailid = "sales@vendor-six.example";
            IconUrl = "https://www.vendor-six.example/dit/img/new-logo.png";
            getProductCode = "6";
            if (os.contains("windows")) {
                ToolUri = "https://vendor-three.orders.example/activation-tool/vendor-six-ics-converter-for-windows-activation.php?";
                messageboxtitle = "Vendor Six ICS Converter";
                buyurl = "https://www.vendor-six.example/converter/ics/buy.php";
                // infourl is empty even on Windows for this brand, so code showing an info link
                // gets "" here rather than null.
                infourl = "";
                helpurl = "https://www.vendor-six.example/converter/ics/guide.php";
                updatedExeUrl = "https://www.vendor-six.example/dl/ics-converter.exe";
                tagline = "   Best Software to Convert ICS Files to Multiple File Formats";
            } else if (os.contains("linux")) {
                //Different Linux code
                ToolUri = "";
                messageboxtitle = "";
                tagline = "";
                buyurl = "";
                infourl = "";
                helpurl = "";
                updatedExeUrl = "";
            } else {
                //Mac code
                ToolUri = " https://vendor-three.orders.example/activation-tool/vendor-six-ics-converter-for-mac-activation.php?";
                messageboxtitle = "Vendor Six Mac ICS Converter";
                buyurl = "https://www.vendor-six.example/converter/ics/buy.php";
                infourl = "";
                helpurl = "https://www.vendor-six.example/converter/ics/guide.php";
                updatedExeUrl = "https://www.vendor-six.example/dl/ics-converter.dmg";
                tagline = "   Best Software to Convert ICS Files to Multiple File Formats";
            }
        }
    }

    /**
     * This method fills the links to other products per brand. It runs last, so its values replace
     * any earlier assignment to the same field by initilizeConfigURLs, such as office and gsuite
     * under CloudXena. The brands do not all set the same fields: a field a branch leaves out
     * keeps whatever initilizeConfigURLs gave it, or null. An unmatched brand assigns nothing.
     */
    static void initilizeToolsURLs() {
        //========================================================================MAIN URLS====================================================================================================================================
        if (brand.equalsIgnoreCase("Aryson")) {
            // The Aryson block copies several fields from others set just before them. Those
            // source fields must be assigned first, because assignment copies the current
            // reference and a later change to the source is not seen by the copy.
            mailMigration = "https://www.vendor-one.example/email-migration-software/";

            ppssttcnvtr = "https://www.vendor-one.example/pst-converter/";
            edb = "https://www.vendor-one.example/edb-to-pst-converter/";
            office365 = "https://www.vendor-one.example/office365-backup/";
            hotmail_backuptool = "https://www.vendor-one.example/hotmail-backup/";
            gsuite = "https://www.vendor-one.example/g-suite-backup/";
            godaddy_backup = "https://www.vendor-one.example/godaddy-backup/";

            pstreccoverylink = "https://www.vendor-one.example/outlook-pst-repair.html";
            // Under Aryson, Psttonsflink receives the same URL as pstreccoverylink, the
            // outlook-pst-repair page assigned on the line above.
            Psttonsflink = pstreccoverylink;
            nsftopstflink = "https://www.vendor-one.example/nsf-to-pst/";
            // edbreccoverylink receives the EDB converter page that was assigned to edb a few
            // lines up.
            edbreccoverylink = edb;
            ostreccoverylink = "https://www.vendor-one.example/ost-recovery.html";

            //Professional Tools
            ost = "https://www.vendor-one.example/convert-ost-to-pst-online.html";
            gmail = "https://www.vendor-one.example/gmail-backup/";
            yahoo = "https://www.vendor-one.example/yahoo-backup/";
            imap = "https://www.vendor-one.example/imap-backup/";
            aol = "https://www.vendor-one.example/aol-email-backup/";
            // office and officeBkprestore both copy office365, which is assigned at the top of
            // this block, so all three hold the office365-backup URL.
            office = office365;
            officeBkprestore = office365;
            olm = "https://www.vendor-one.example/olm-converter/";
            mbox = "https://www.vendor-one.example/mbox-migrator/";
            eml = "https://www.vendor-one.example/eml-converter/";
            emlx = "https://www.vendor-one.example/emlx-converter/";
            msg = "https://www.vendor-one.example/msg-converter/";

            zoho = "https://www.vendor-one.example/zoho-backup/";
            icloud = "https://vendor-one.example/icloud-mail-backup/";
            opera = "https://www.vendor-one.example/opera-mail-backup/";
            thunderbird = "https://www.vendor-one.example/thunderbird-backup/";
            // hotmail copies hotmail_backuptool, and godaddy below copies godaddy_backup; both
            // sources are set earlier in this block.
            hotmail = hotmail_backuptool;
            mailldir = "https://www.vendor-one.example/maildir-converter/";
            godaddy = godaddy_backup;
            hostgator = "https://www.vendor-one.example/hostgator-backup/";
            yandex = "https://www.vendor-one.example/yandex-backup/";
            amazon = "https://www.vendor-one.example/amazon-workmail-backup/";
            pst2office = "https://www.vendor-one.example/import-pst-to-office365/";
            mbox2office = "https://www.vendor-one.example/mbox-to-office-365/";
            edbpst = "https://www.vendor-one.example/edb-to-pst-converter/";
        } else if (brand.equalsIgnoreCase("SysInfo")) {
            // The SysInfo block sets neither gsuite, office, ppssttcnvtr nor godaddy_backup, so
            // those keep the values from initilizeConfigURLs. edb and hotmail_backuptool are set
            // by neither method for SysInfo and stay null.
            mailMigration = "https://www.vendor-five.example/email-migration.php";
            //Recovery Tools
            pstreccoverylink = "https://www.vendor-five.example/recovery/pst-recovery.php";
            Psttonsflink = "https://www.vendor-five.example/recovery/pst-to-nsf-converter.php";
            nsftopstflink = "https://www.vendor-five.example/recovery/nsf-to-pst-converter.php";
            edbreccoverylink = "https://www.vendor-five.example/converter/edb-to-pst.php";
            ostreccoverylink = "https://www.vendor-five.example/recovery/ost-file-recovery.php";

            //Professional Tools
            ost = "https://www.vendor-five.example/ost-to-pst-converter.php";
            gmail = "https://www.vendor-five.example/gmail-backup.php";
            yahoo = "https://www.vendor-five.example/yahoo-backup.php";
            imap = "https://www.vendor-five.example/imap-email-backup.php";
            // Under SysInfo, office365 and officeBkprestore receive the same URL as two separate
            // literals.
            office365 = "https://www.vendor-five.example/office365-backup.php";
            officeBkprestore = "https://www.vendor-five.example/office365-backup.php";
            olm = "https://www.vendor-five.example/olm-converter.php";
            mbox = "https://www.vendor-five.example/mbox-exporter.php";
            eml = "https://www.vendor-five.example/eml-converter.php";
            emlx = "https://www.vendor-five.example/emlx-converter.php";
            msg = "https://www.vendor-five.example/msg-converter.php";

            hotmail = "https://www.vendor-five.example/hotmail-backup.php";
            yandex = "https://www.vendor-five.example/yandex-backup.php";
            amazon = "https://www.vendor-five.example/amazon-workmail-backup.php";
            pst2office = "https://www.vendor-five.example/outlook-to-office365-migration.php";
            mbox2office = "https://www.vendor-five.example/mbox-office365-migration.php";
            edbpst = "https://www.vendor-five.example/converter/edb-to-pst.php";

            //Mail Conversion
            opera = "https://www.vendor-five.example/opera-email-backup.php";
            aol = "https://www.vendor-five.example/aol-backup.php";
            zoho = "https://www.vendor-five.example/zoho-backup.php";
            icloud = "https://www.vendor-five.example/icloud-mail-backup.php";
            thunderbird = "https://www.vendor-five.example/thunderbird-backup.php";
            mailldir = "https://www.vendor-five.example/maildir-converter.php";
            godaddy = "https://www.vendor-five.example/godaddy-email-backup.php";
            hostgator = "https://www.vendor-five.example/hostgator-email-backup.php";
        } else if (brand.equalsIgnoreCase("DRS")) {
            // DRS sets all of this method's link fields, including gsuite, office365 and edb at
            // the end of the block.
            mailMigration = "http://www.vendor-four.example/email-migration.php";

            //Recovery Tools
            pstreccoverylink = "https://www.vendor-four.example/pst-recovery.php";
            Psttonsflink = "https://www.vendor-four.example/pst-to-nsf-converter.php";
            nsftopstflink = "https://www.vendor-four.example/nsf-to-pst-converter.php";
            edbreccoverylink = "https://www.vendor-four.example/exchange-edb-to-pst-converter.php";
            ostreccoverylink = "https://www.vendor-four.example/ost-recovery.php";
            //Professional Tools
            ost = "https://www.vendor-four.example/ost-to-pst-file-converter.php";
            gmail = "https://www.vendor-four.example/gmail-converter.php";
            yahoo = "https://www.vendor-four.example/yahoo-mail-converter.php";
            ppssttcnvtr = "https://www.vendor-four.example/outlook-pst-file-converter.php";
            imap = "https://www.vendor-four.example/imap-email-backup.php";
            aol = "https://www.vendor-four.example/aol-mail-backup.php";
            office = "https://www.vendor-four.example/office-365-export-tool.php/";
            officeBkprestore = "https://www.vendor-four.example/office-365-export-tool.php";
            olm = "https://www.vendor-four.example/olm-to-pst-converter.php";
            mbox = "https://www.vendor-four.example/mbox-file-converter.php";
            eml = "https://www.vendor-four.example/eml-file-converter.php";
            emlx = "https://www.vendor-four.example/emlx-file-converter.php";
            msg = "https://www.vendor-four.example/msg-file-converter.php";
            //Mail Conversion
            zoho = "https://www.vendor-four.example/zoho-backup-tool.php";
            icloud = "https://www.vendor-four.example/icloud-backup-software.php";
            opera = "https://www.vendor-four.example/opera-backup-tool.php";
            thunderbird = "https://www.vendor-four.example/thunderbird-mail-backup.php";
            hotmail = "https://www.vendor-four.example/hotmail-email-extractor.php";
            mailldir = "https://www.vendor-four.example/maildir-migrator.php";
            godaddy = "https://www.vendor-four.example/godaddy-email-backup.php";
            hostgator = "https://www.vendor-four.example/hostgator-email-backup.php";
            yandex = "https://www.vendor-four.example/yandex-backup.php";
            amazon = "https://www.vendor-four.example/amazon-backup.php";
            pst2office = "https://www.vendor-four.example/pst-to-office365-backup.php";
            mbox2office = "https://www.vendor-four.example/mbox-to-office365-backup.php";
            edbpst = "https://www.vendor-four.example/exchange-edb-to-pst-converter.php";
            /**
             * ************Backup URLs****************
             */
            gsuite = "https://www.vendor-four.example/g-suite-backup.php";
            // For DRS, office365 is set only here; the DRS branch of initilizeConfigURLs does not
            // touch it.
            office365 = "https://www.vendor-four.example/office-365-export-tool.php";
            edb = "https://www.vendor-four.example/exchange-edb-to-pst-converter.php";
        } else if (brand.equalsIgnoreCase("Cigati")) {
            // The Cigati block leaves office365, gsuite, hotmail_backuptool and godaddy_backup
            // unset; those come from the Cigati branch of initilizeConfigURLs.
            mailMigration = "https://www.vendor-two.example/email-migrator/";

            //Recovery Tools
            pstreccoverylink = "https://www.vendor-two.example/outlook-email-recovery/";
            Psttonsflink = "https://www.vendor-two.example/pst-to-nsf-converter/";
            nsftopstflink = "https://www.vendor-two.example/nsf-converter/";
            edbreccoverylink = "https://www.vendor-two.example/edb-to-pst-converter/";
            ostreccoverylink = "https://www.vendor-two.example/ost-file-recovery-tool/";
            //Professional Tools
            ost = "https://www.vendor-two.example/ost-to-pst-converter/";
            gmail = "https://www.vendor-two.example/gmail-backup-tool/";
            yahoo = "https://www.vendor-two.example/yahoo-email-backup-tool/";
            imap = "https://www.vendor-two.example/imap-mail-backup/";
            office = "https://www.vendor-two.example/office-365-backup-and-restore/";
            officeBkprestore = "https://www.vendor-two.example/office-365-backup-and-restore/";
            olm = "https://www.vendor-two.example/olm-converter/";
            mbox = "https://www.vendor-two.example/mbox-converter/";
            ppssttcnvtr = "https://www.vendor-two.example/pst-converter/";
            eml = "https://www.vendor-two.example/eml-converter/";
            emlx = "https://www.vendor-two.example/emlx-converter/";
            msg = "https://www.vendor-two.example/msg-converter-tool/";

            //Mail Conversion
            hotmail = "https://www.vendor-two.example/hotmail-backup-software/";
            yandex = "https://www.vendor-two.example/yandex-mail-backup/";
            amazon = "https://www.vendor-two.example/amazon-workmail-backup/";
            pst2office = "https://www.vendor-two.example/pst-to-office365-migration/";
            mbox2office = "https://www.vendor-two.example/mbox-to-office365-migration/";
            edbpst = "https://www.vendor-two.example/edb-to-pst-converter/";
            opera = "https://www.vendor-two.example/opera-mail-converter/";
            aol = "https://www.vendor-two.example/backup-aol-email/";
            zoho = "https://www.vendor-two.example/zoho-backup-tool/";
            icloud = "https://www.vendor-two.example/icloud-backup/";
            thunderbird = "https://www.vendor-two.example/thunderbird-backup-tool";
            mailldir = "https://www.vendor-two.example/maildir-converter/";
            godaddy = "https://www.vendor-two.example/godaddy-email-backup/";
            hostgator = "https://www.vendor-two.example/hostgator-email-backup-tool/";

            /**
             * ************Backup URLs****************
             */
            edb = "https://www.vendor-two.example/";
        } else if (brand.equalsIgnoreCase("MacSonik")) {
            // For MacSonik, mailMigration repeats the value initilizeConfigURLs already wrote.
            // ppssttcnvtr and the recovery links are not set here, so they keep the config-method
            // values. office365, Psttonsflink and edbpst are set by neither method and stay null.
            mailMigration = "https://www.vendor-three.example/email-migration/";

            //Recovery Tools
            edb = "";
            // Under MacSonik, hotmail_backuptool and hotmail below end up holding the same
            // outlook-com-backup URL.
            hotmail_backuptool = "https://www.vendor-three.example/outlook-com-backup/";
            gsuite = "https://www.vendor-three.example/g-suite-backup/";
            godaddy_backup = "https://www.vendor-three.example/godaddy-email-backup/";

            //Professional Tools
            ost = "https://www.vendor-three.example/ost-pst-converter/";
            gmail = "https://www.vendor-three.example/gmail/backup/";
            yahoo = "https://www.vendor-three.example/yahoo/backup/";
            imap = "https://www.vendor-three.example/imap-email-backup/";
            aol = "https://www.vendor-three.example/aol-mail-backup/";

            office = "https://www.vendor-three.example/office365-email-backup/";
            officeBkprestore = "https://www.vendor-three.example/office365-email-backup/";

            olm = "https://www.vendor-three.example/olm/converter/";
            mbox = "https://www.vendor-three.example/mbox/converter/";
            eml = "https://www.vendor-three.example/eml-converter/";
            emlx = "https://www.vendor-three.example/emlx-converter/";
            msg = "https://www.vendor-three.example/msg-converter/";

            //Mail Conversion
            zoho = "https://www.vendor-three.example/zoho-email-backup/";
            icloud = "https://www.vendor-three.example/icloud-mail-backup/";
            opera = "https://www.vendor-three.example/opera-mail-converter/";
            thunderbird = "https://www.vendor-three.example/thunderbird-backup/";
            hotmail = "https://www.vendor-three.example/outlook-com-backup/";
            mailldir = "https://www.vendor-three.example/maildir-converter/";
            godaddy = "https://www.vendor-three.example/godaddy-email-backup/";
            hostgator = "https://www.vendor-three.example/hostgator-backup/";
            yandex = "https://www.vendor-three.example/yandex-backup/";

            amazon = "https://www.vendor-three.example/amazon-workmail-backup/";
            pst2office = "https://www.vendor-three.example/pst-to-office-365/";
            mbox2office = "https://www.vendor-three.example/mbox-to-office-365/";
        } else if (brand.equalsIgnoreCase("CloudXena")) {
            // For CloudXena, the gsuite, godaddy_backup and office values written here replace
            // those set earlier by initilizeConfigURLs. For example, godaddy_backup goes from ""
            // to the migration page.
            mailMigration = "https://www.vendor-six.example/migration/email-migration/";
            edb = "";
            hotmail_backuptool = "";
            gsuite = "https://www.vendor-six.example/migration/g-suite-backup/";
            godaddy_backup = "https://www.vendor-six.example/migration/godaddy/";

            //Professional Tools
            ost = "https://www.vendor-six.example/converter/ost-pst/";
            gmail = "https://www.vendor-six.example/migration/gmail/";
            yahoo = "https://www.vendor-six.example/migration/yahoo/";
            imap = "https://www.vendor-six.example/migration/imap/";
            aol = "https://www.vendor-six.example/migration/aol-mail-backup/";
            office = "https://www.vendor-six.example/migration/office365-email-backup/";
            officeBkprestore = "https://www.vendor-six.example/migration/office365-email-backup/";
            olm = "https://www.vendor-six.example/converter/olm/";
            mbox = "https://www.vendor-six.example/converter/mbox/";
            eml = "https://www.vendor-six.example/converter/eml/";
            emlx = "https://www.vendor-six.example/converter/emlx/";
            // msg, opera, pst2office and mbox2office are "" for this brand. That is distinct from
            // the null a brand gets for fields its branch never sets.
            msg = "";

            //Mail Conversion
            zoho = "https://www.vendor-six.example/migration/zoho/";
            icloud = "https://www.vendor-six.example/migration/icloud/";
            opera = "";
            thunderbird = "https://www.vendor-six.example/migration/thunderbird/";
            hotmail = "https://www.vendor-six.example/migration/outlook-com/";
            mailldir = "https://www.vendor-six.example/converter/maildir/";
            godaddy = "https://www.vendor-six.example/migration/godaddy-email/";
            hostgator = "https://www.vendor-six.example/migration/hostgator/";
            yandex = "https://www.vendor-six.example/migration/yandex/";

            amazon = "https://www.vendor-six.example/migration/amazon-workmail/";
            pst2office = "";
            mbox2office = "";
        }
    }

    /**
     * This method fills setup-guide links (IMAP, app passwords, two-step verification, Azure,
     * client ID) per brand, running between setToolRelatedLinks and initilizeToolsURLs. Several
     * branches here also write product-link fields such as gsuite, office or godaddy_backup. Where
     * initilizeToolsURLs writes the same field for that brand, its value wins.
     */
    static void initilizeConfigURLs() {
        // Aryson is the only brand in this method that copies one field into another twice, once
        // for generatethirdpartypassyahoo and once for nothing else; all its other assignments are
        // literal URLs.
        if (brand.equalsIgnoreCase("Aryson")) {
            enableImap = "https://www.vendor-one.example/imap-backup/guides.html";
            downloadCSV = "https://www.vendor-one.example/host-port-information.csv";
            howtoenableimap = "https://www.vendor-one.example/imap-backup/imap-setting/";
            IMApSetting = "https://www.vendor-one.example/webmail-backup/imap-setting.html";

            thirdparty = "https://www.vendor-one.example/settings/";
            scipprevious = "https://www.vendor-one.example/settings/skip-previously-migrated.pdf";

            howtologinInAzure = "https://www.vendor-one.example/onedrive-migration/create-azure-active-dir-app-and-enable-api.html";
            imapsett = "https://www.vendor-one.example/yahoo-backup/how-to-generate-third-party-app-access-passwords-yahoo.html";
            imapalternate = "https://www.vendor-one.example/yahoo-backup/alternative-yahoo-third-party.html";

            yahoobac = "https://www.vendor-one.example/yahoo-backup/how-to-generate-third-party-app-access-passwords-yahoo.html";
            enableimapgmail = "https://www.vendor-one.example/how-to/enable-imap-gmail";
            serverlogin = "http://vendor-one.example/server-login";

            thirdpartyicloud = "https://www.vendor-one.example/icloud-mail-backup/generate-icloud-app-password.html";
            allowlesssecureappgmail = "https://www.vendor-one.example/gmail-backup/allow-less-secure-apps.html";
            turnofftwostepverificationyahoo = "https://www.vendor-one.example/yahoo-backup/how-to-turn-off-two-step-verification-in-yahoo-mail.html";
            // generatethirdpartypassyahoo copies yahoobac, which is why yahoobac is assigned
            // earlier in this block.
            generatethirdpartypassyahoo = yahoobac;
            createnewpasswordfor365 = "https://www.vendor-one.example/office365-backup/create-new-password-for-office-365.html";
            multifatcorauthicationfor365 = "https://www.vendor-one.example/office365-backup/disable-multi-factor-authentication-office-365.html";
            createnewpasswordforhotmail = "https://www.vendor-one.example/hotmail-backup/create-app-password-hotmail.html";
            createapppasswordforaol = "https://www.vendor-one.example/aol-backup/add-two-step-verification-and-create-aap-pwd-for-aol.html";
            turnofftwostepverificationgmail = "https://www.vendor-one.example/gmail-backup/turn-on-two-step-verification.html";

            turnofftwostepverificationZohoMail = "https://www.vendor-one.example/zoho-backup/create-app-password-for-zoho-mail.html";
            turnofftwostepverificationYandexMail = "https://www.vendor-one.example/yandex-backup/how-to-create-yandex-app-password.html";
            loginDetailsURL = "https://www.vendor-one.example/how-to-login-g-suite-account.html";
            clientidandSecret = "https://www.vendor-one.example/generate-google-client-id-and-client-secret.html";

            yahootwostep = "https://www.vendor-one.example/yahoo-backup/how-to-turn-off-two-step-verification-in-yahoo-mail.html";
            yahoothird = "https://www.vendor-one.example/yahoo-backup/how-to-generate-third-party-app-access-passwords-yahoo.html";
            officethird = "https://www.vendor-one.example/office365-backup/create-new-password-for-office-365.html";
            hotmailthird = "https://www.vendor-one.example/hotmail-backup/create-app-password-hotmail.html";
            aolthird = "https://www.vendor-one.example/aol-backup/add-two-step-verification-and-create-aap-pwd-for-aol.html";
            gmailthird = "https://www.vendor-one.example/gmail-backup/turn-on-two-step-verification.html";
            zohothird = "https://www.vendor-one.example/zoho-backup/create-app-password-for-zoho-mail.html";
            yandexthird = "https://www.vendor-one.example/yandex-backup/how-to-create-yandex-app-password.html";
            icloudthird = "https://www.vendor-one.example/icloud-mail-backup/generate-icloud-app-password.html";
            yahooConfig = "https://www.vendor-one.example/yahoo-backup/alternative-yahoo-third-party.html";

            officeimpersinate = "https://www.vendor-one.example/office365-backup/";
            icloudmultiple = "https://www.vendor-one.example/icloud-mail-backup/";
        } else if (brand.equalsIgnoreCase("SysInfo")) {
            // The SysInfo block assigns none of imapsett, IMApSetting, thirdparty, yahoobac,
            // yahoothird or yahooConfig, and initilizeToolsURLs does not assign them either, so
            // they remain null for this brand.
            imapalternate = "https://www.vendor-five.example/how-to/alternative-yahoo-third-party.html";
            // gsuite is set here only; the SysInfo branch of initilizeToolsURLs does not touch it,
            // so this value stands. The same holds for office and godaddy_backup below.
            gsuite = "https://www.vendor-five.example/google-workspace-backup.php";
            howtoenableimap = "https://www.vendor-five.example/how-to/save-emails-from-multiple-imap-accounts.html";
            office = "https://www.vendor-five.example/office365-backup.php";
            ppssttcnvtr = "https://www.vendor-two.example/pst-converter/";
            scipprevious = "https://www.vendor-five.example/settings/skip-previously-migrated.pdf";
            howtologinInAzure = "https://www.vendor-five.example/how-to/create-an-azure-active-directory-application-and-enable-api-permissions.html";
            godaddy_backup = "https://www.vendor-five.example/godaddy-email-backup.php";
            downloadCSV = "https://www.vendor-five.example/host-port-information.csv";
            enableImap = "https://www.vendor-five.example/software-guide/backup-imap-mail-account.html";
            serverlogin = "http://vendor-five.example/server-login";
            enableimapgmail = "https://www.vendor-five.example/how-to/enable-imap-gmail.html";
            allowlesssecureappgmail = "https://www.vendor-five.example/how-to/generate-app-password-in-gmail.html";
            generatethirdpartypassyahoo = "https://www.vendor-five.example/how-to/generate-app-password-in-yahoo.html";
            multifatcorauthicationfor365 = "https://www.vendor-five.example/how-to/generate-app-password-office365.html";
            turnofftwostepverificationgmail = "https://www.vendor-five.example/how-to/generate-app-password-in-gmail.html";
            createapppasswordforaol = "https://www.vendor-five.example/how-to/generate-app-password-in-aol.html";
            turnofftwostepverificationyahoo = "https://www.vendor-five.example/how-to/generate-app-password-in-yahoo.html";
            createnewpasswordforhotmail = "https://www.vendor-five.example/how-to/generate-app-password-in-hotmail.html";
            createnewpasswordfor365 = "https://www.vendor-five.example/how-to/generate-app-password-office365.html";
            turnofftwostepverificationZohoMail = "https://www.vendor-five.example/how-to/generate-app-password-for-zoho-mail.html";
            turnofftwostepverificationYandexMail = "https://www.vendor-five.example/yandex-backup/generate-app-password-in-yandex.html";

            thirdpartyicloud = "https://www.vendor-five.example/how-to/generate-app-password-in-icloud.html";
            officeimpersinate = "https://www.vendor-five.example/office365-backup.php";
            icloudmultiple = "https://www.vendor-five.example/icloud-backup.php";
            loginDetailsURL = "https://www.vendor-five.example/how-to-login-g-suite-account.html";
            clientidandSecret = "https://www.vendor-five.example/generate-google-client-id-and-client-secret.html";
            yahootwostep = "https://www.vendor-five.example/how-to/generate-app-password-in-yahoo.html";
            officethird = "https://www.vendor-five.example/how-to/generate-app-password-office365.html";
            hotmailthird = "https://www.vendor-five.example/how-to/generate-app-password-in-hotmail.html";
            aolthird = "https://www.vendor-five.example/how-to/generate-app-password-in-aol.html";
            gmailthird = "https://www.vendor-five.example/how-to/generate-app-password-in-gmail.html";
            zohothird = "https://www.vendor-five.example/how-to/generate-app-password-for-zoho-mail.html";
            yandexthird = "https://www.vendor-five.example/yandex-backup/generate-app-password-in-yandex.html";
            icloudthird = "https://www.vendor-five.example/how-to/generate-app-password-in-icloud.html";
        } else if (brand.equalsIgnoreCase("DRS")) {
            /**
             * ******************************* Config URL starting from Here*************************************************************************
             */
            /*************** enableImap**************/
            enableImap = "https://www.vendor-four.example/pre-requisites-to-use-imap-backup-tool.php";
            // Under DRS, howtoenableimap, enableImap and IMApSetting all share one URL.
            howtoenableimap = "https://www.vendor-four.example/pre-requisites-to-use-imap-backup-tool.php";
            // A second downloadCSV assignment further down this block replaces this one, so this
            // value does not survive.
            downloadCSV = "https://www.vendor-four.example/host-port-info.csv";
            // This overwrites the updateSoftware value that setToolRelatedLinks assigned for DRS,
            // because this method runs after it.
            updateSoftware = "https://www.vendor-four.example/demo/Vendor-Four-Yahoo-Backup-Tool_win.exe";
            yahoobac = "https://www.vendor-four.example/how-to-generate-third-party-app-password.php";
            serverlogin = "https://www.vendor-four.example/server-login";
            IMApSetting = "https://www.vendor-four.example/pre-requisites-to-use-imap-backup-tool.php";

            enableimapgmail = "https://www.vendor-four.example/gmail-backup-tool/turn-on-two-step-verification.php";
            allowlesssecureappgmail = "https://www.vendor-four.example/gmail-backup-tool/turn-on-two-step-verification.php";
            generatethirdpartypassyahoo = "http://www.vendor-four.example/yahoo-mail/how-to-turn-two-step-verification.php";
            multifatcorauthicationfor365 = "http://www.vendor-four.example/office365-backup/how-to-turn-two-step-verification.php";
            turnofftwostepverificationgmail = "https://www.vendor-four.example/gmail-backup-tool/turn-on-two-step-verification.php";
            createapppasswordforaol = "http://www.vendor-four.example/aol-email-backup/turn-two-step-verification-to-add-app-pwd.php";
            turnofftwostepverificationyahoo = "http://www.vendor-four.example/yahoo-mail/how-to-turn-two-step-verification.php";
            createnewpasswordforhotmail = "http://www.vendor-four.example/hotmail-email/turn-two-step-verification-and-add-app-pwd.php";

            createnewpasswordfor365 = "http://www.vendor-four.example/office365-backup/how-to-turn-two-step-verification.php";
            turnofftwostepverificationZohoMail = "https://www.vendor-four.example/create-app-password-for-zoho-mail.php";
            turnofftwostepverificationYandexMail = "https://yandex.com/support/passport/authorization/app-passwords.html";
            /***************thirdpartyapp**************/
            thirdparty = "https://www.vendor-four.example/pre-requisites-to-use-imap-backup-tool.php";
            godaddy_backup = "https://www.vendor-four.example/godaddy-email-backup.php";
            hotmail_backuptool = "https://www.vendor-four.example/hotmail-email-extractor.php";
            howtologinInAzure = "https://www.vendor-four.example/how-to/create-azure-active-directory-and-enable-api-permission/";
            scipprevious = "https://www.vendor-four.example/guide/skip-previously-migrated.php";
            imapalternate = "https://www.vendor-four.example/yahoo-third-party-alternative.php";
            imapsett = "https://www.vendor-four.example/how-to-generate-third-party-app-password.php";
            // This is the second assignment of downloadCSV in this block; being later, it is the
            // value DRS ends with.
            downloadCSV = "https://www.vendor-one.example/host-port-information.csv";
            thirdpartyicloud = "https://www.vendor-four.example/how-to-create-icloud-app-password.php";
            loginDetailsURL = "https://www.vendor-one.example/how-to-login-g-suite-account.html";
            yahooConfig = "https://www.vendor-one.example/yahoo-backup/alternative-yahoo-third-party.html";

            yahootwostep = "https://www.vendor-four.example/yahoo-mail/how-to-turn-two-step-verification.php";
            clientidandSecret = "https://www.vendor-four-shop.example/generate-google-client-id-and-client-secret.php";
            // yahoothird copies yahootwostep, which is assigned just above.
            yahoothird = yahootwostep;
            officethird = "https://www.vendor-four.example/office365-backup/how-to-turn-two-step-verification.php";
            hotmailthird = "https://www.vendor-four.example/hotmail-email/turn-two-step-verification-and-add-app-pwd.php";
            aolthird = "https://www.vendor-four.example/aol-email-backup/turn-two-step-verification-to-add-app-pwd.php";
            gmailthird = "https://www.vendor-four.example/gmail-backup-tool/turn-on-two-step-verification.php";
            zohothird = "https://www.vendor-four.example/create-app-password-for-zoho-mail.php";
            yandexthird = "https://www.vendor-four.example/how-to-enable-yandex-app-password.php";
            icloudthird = "https://www.vendor-four.example/how-to-create-icloud-app-password.php";
        } else if (brand.equalsIgnoreCase("Cigati")) {
            /**
             * ******************************* Config URL starting from
             * Here*************************************************************************
             */
            /**
             * *************enableImap*************
             */
            howtoenableimap = "https://www.vendor-two.example/imap-mail-backup/imap-setting/";
            // As under DRS, downloadCSV is assigned again later in this block, and the later value
            // is the one kept.
            downloadCSV = "https://www.vendor-two.example/imap-mail-backup/host-port-info.csv";
            enableImap = "https://www.vendor-two.example/imap-mail-backup/imap-setting/";
            serverlogin = "https://www.vendor-two.example/server-login/";
            IMApSetting = "https://www.vendor-two.example/webmail-backup-wizard/webmail-setting/";
            thirdpartyicloud = "https://www.vendor-two.example/icloud-backup/generate-app-password.html";

            enableimapgmail = "https://www.vendor-two.example/gmail-backup-tool/enable-imap-in-gmail.html";
            allowlesssecureappgmail = "https://www.vendor-two.example/gmail-backup-tool/turn-on-two-step-verification-gmail.html";
            generatethirdpartypassyahoo = "https://www.vendor-two.example/yahoo-email-backup-tool/generate-app-password-for-yahoo.html";
            multifatcorauthicationfor365 = "https://www.vendor-two.example/office-365-backup-and-restore/disable-two-step-verification-office-365.html";
            turnofftwostepverificationgmail = "https://www.vendor-two.example/gmail-backup-tool/turn-on-two-step-verification-gmail.html";
            createapppasswordforaol = "https://www.vendor-two.example/backup-aol-email/create-app-password-for-aol.html";
            turnofftwostepverificationyahoo = "https://www.vendor-two.example/yahoo-email-backup-tool/generate-app-password-for-yahoo.htmls";
            createnewpasswordforhotmail = "https://www.vendor-two.example/hotmail-backup-software/two-step-verification-in-hotmail.html";

            createnewpasswordfor365 = "https://www.vendor-two.example/office-365-backup-and-restore/create-app-passwrod-for-office-365.html";
            turnofftwostepverificationZohoMail = "www.vendor-two.example/zoho-backup-tool/create-app-password-for-zoho-mail.html";
            turnofftwostepverificationYandexMail = "https://yandex.com/support/passport/authorization/app-passwords.html";
            /**
             * *************thirdpartyapp*************
             */
            imapalternate = "https://www.vendor-two.example/yahoo-email-backup-tool/generate-app-password-for-yahoo.html";
            godaddy_backup = "https://www.vendor-two.example/godaddy-email-backup/";
            // For Cigati, office365, gsuite, hotmail_backuptool and godaddy_backup are set only
            // here, because the Cigati branch of initilizeToolsURLs leaves them alone.
            office365 = "https://www.vendor-two.example/office-365-backup-and-restore/";
            gsuite = "https://www.vendor-two.example/g-suite-backup/";
            hotmail_backuptool = "https://www.vendor-two.example/hotmail-backup-software/";
            thirdparty = "https://www.vendor-two.example/settings/";
            howtologinInAzure = "https://www.vendor-two.example/onedrive-migration-tool/create-an-azure-active-directory-and-enable-api-permissions.html";
            scipprevious = "https://www.vendor-two.example/webmail-backup-wizard/skip-previously-migrated.pdf";
            // This second downloadCSV assignment in the Cigati block is the value that remains.
            downloadCSV = "https://www.vendor-one.example/host-port-information.csv";
            imapsett = "https://www.vendor-two.example/yahoo-email-backup-tool/generate-app-password-for-yahoo.html";
            yahoobac = "https://www.vendor-two.example/yahoo-email-backup-tool/generate-app-password-for-yahoo.html";
            officeimpersinate = "https://www.vendor-one.example/office365-backup/";
            clientidandSecret = "https://www.vendor-two.example/generate-google-client-id-and-client-secret.html";
            loginDetailsURL = "https://www.vendor-one.example/how-to-login-g-suite-account.html";
            yahootwostep = "https://www.vendor-two.example/yahoo-email-backup-tool/generate-app-password-for-yahoo.htmls";
            yahoothird = "https://www.vendor-two.example/yahoo-email-backup-tool/generate-app-password-for-yahoo.htmls";
            officethird = "https://www.vendor-two.example/office-365-backup-and-restore/disable-two-step-verification-office-365.html";
            hotmailthird = "https://www.vendor-two.example/hotmail-backup-software/two-step-verification-in-hotmail.html";
            aolthird = "https://www.vendor-two.example/backup-aol-email/create-app-password-for-aol.html";
            gmailthird = "https://www.vendor-two.example/gmail-backup-tool/turn-on-two-step-verification-gmail.html";
            zohothird = "www.vendor-two.example/zoho-backup-tool/create-app-password-for-zoho-mail.html";
            yandexthird = "https://www.vendor-two.example/yandex-mail-backup/create-app-password-for-yandex-mail.html";
            yahooConfig = "https://www.vendor-two.example/yahoo-email-backup-tool/generate-app-password-for-yahoo.htmls";
            icloudthird = "https://www.vendor-two.example/icloud-backup/generate-app-password.html";
            icloudmultiple = "https://www.vendor-two.example/icloud-backup/";
        } else if (brand.equalsIgnoreCase("MacSonik")) {
            /**
             * ******************************* Config URL starting from
             * Here*************************************************************************
             */
            /**
             * *************enableImap*************
             */
            serverlogin = "https://www.vendor-three.example/server-login-guides/";
            // The MacSonik block mixes guide links with product links such as ppssttcnvtr and the
            // recovery links, which initilizeToolsURLs does not set for this brand.
            enableimapgmail = "https://www.vendor-three.example/gmail/enable-imap-gmail/";
            thirdpartyicloud = "https://www.vendor-three.example/icloud-mail-backup/generate-icloud-app-password.html";
            allowlesssecureappgmail = "https://www.vendor-three.example/gmail/turn-on-two-step-verification-and-create-app-password-gmail/";
            generatethirdpartypassyahoo = "https://www.vendor-three.example/yahoo/turn-on-two-step-verification-and-create-app-password-yahoo/";
            multifatcorauthicationfor365 = "https://www.vendor-three.example/office-365/create-app-pwd-and-disable-multi-factor-authentication-office-365/\t\t\t\t\t\t\t\t\t\t";
            turnofftwostepverificationgmail = "https://www.vendor-three.example/gmail/turn-on-two-step-verification-and-create-app-password-gmail/";
            createapppasswordforaol = "https://www.vendor-three.example/aol/add-two-step-verification-and-create-aap-pwd-for-aol/";
            turnofftwostepverificationyahoo = "https://www.vendor-three.example/yahoo/turn-on-two-step-verification-and-create-app-password-yahoo/";
            createnewpasswordforhotmail = "https://www.vendor-three.example/hotmail/create-app-password-hotmail/";

            createnewpasswordfor365 = "https://www.vendor-three.example/office-365/create-app-pwd-and-disable-multi-factor-authentication-office-365/\t\t\t\t\t\t\t\t\t\t";
            turnofftwostepverificationZohoMail = "https://www.vendor-three.example/zoho/create-app-password-for-zoho-mail";
            turnofftwostepverificationYandexMail = "https://yandex.com/support/passport/authorization/app-passwords.html";
            downloadCSV = "https://www.vendor-one.example/host-port-information.csv";
            /**
             * ***************Pre-Migration**************
             */
            ppssttcnvtr = "https://www.vendor-three.example/pst/converter/";
            // edbreccoverylink and nsftopstflink are "" for MacSonik, while pstreccoverylink
            // points at the same page as ppssttcnvtr.
            edbreccoverylink = "";
            // The MacSonik branch of initilizeToolsURLs writes this field again later with the
            // identical string.
            mailMigration = "https://www.vendor-three.example/email-migration/";
            pstreccoverylink = "https://www.vendor-three.example/pst/converter/";
            nsftopstflink = "";
            ostreccoverylink = "https://www.vendor-three.example/ost-pst-converter/";
            /**
             * *************prerequisite*************
             */
            howtoenableimap = "https://www.vendor-three.example/imap-email-backup/imap-setting-guide.php";
            scipprevious = "https://www.vendor-three.example/guide/skip-previously-migrated.php";
            howtologinInAzure = "https://www.vendor-three.example/how-to/";
            imapalternate = "https://www.vendor-three.example/yahoo/alternative-yahoo-third-party.php";
            yahoobac = "https://www.vendor-three.example/yahoo/turn-on-two-step-verification-and-create-app-password-yahoo/";
            officeimpersinate = "https://www.vendor-three.example/office365-email-backup/";
            icloudmultiple = "https://www.vendor-three.example/icloud-mail-backup/";
            // This is the only assignment of Authentication_Permission_Guide in the class.
            Authentication_Permission_Guide = "https://www.vendor-three.example/guide/permission-for-modern-authentication.php";
            clientidandSecret = "https://www.vendor-three.example/generate-google-client-id-and-client-secret.php";
            loginDetailsURL = "https://www.vendor-three.example/gmail/turn-on-two-step-verification-and-create-app-password-gmail/";
            yahootwostep = "https://www.vendor-three.example/yahoo/turn-on-two-step-verification-and-create-app-password-yahoo/";
            yahoothird = "https://www.vendor-three.example/yahoo/turn-on-two-step-verification-and-create-app-password-yahoo/";
            officethird = "https://www.vendor-three.example/office-365/create-app-pwd-and-disable-multi-factor-authentication-office-365/";
            hotmailthird = "https://www.vendor-three.example/hotmail/create-app-password-hotmail/";
            aolthird = "https://www.vendor-three.example/aol/add-two-step-verification-and-create-aap-pwd-for-aol/";
            gmailthird = "https://www.vendor-three.example/gmail/turn-on-two-step-verification-and-create-app-password-gmail/";
            zohothird = "https://www.vendor-three.example/zoho/create-app-password-for-zoho-mail";
            yandexthird = "https://www.vendor-three.example/yandex-backup/how-to-generate-yandex-app-password.php";
            yahooConfig = "https://www.vendor-three.example/yahoo/turn-on-two-step-verification-and-create-app-password-yahoo/";
            icloudthird = "https://www.vendor-three.example/icloud-mail-backup/generate-icloud-app-password.html";
        } else if (brand.equalsIgnoreCase("CloudXena")) {
            /**
             * *************prerequisite*************
             */
            imapalternate = "";
            // The CloudXena branch of initilizeToolsURLs runs later and replaces this gsuite value
            // with its migration page.
            gsuite = "https://www.vendor-six.example/help/login-g-suite-account.html";
            howtoenableimap = "https://www.vendor-six.example/help/mail-server-imap-settings.html";
            // This "" is replaced by the office365-email-backup URL in initilizeToolsURLs.
            office = "";
            // The CloudXena tools branch does not set ppssttcnvtr, so this "" is its final value.
            ppssttcnvtr = "";
            scipprevious = "https://www.vendor-six.example/help/skip-previously-migrated.pdf";
            howtologinInAzure = "https://www.vendor-six.example/help/create-azure-active-dir-app-and-enable-api.html";
            // initilizeToolsURLs later replaces this "" with the godaddy migration URL.
            godaddy_backup = "";
            downloadCSV = "https://www.vendor-six.example/help/host-port-information.csv";
            enableImap = "https://www.vendor-six.example/help/imap-guides.html";
            serverlogin = "https://www.vendor-six.example/help/server-login.html";
            // The guide links this brand does not provide get empty strings, not null.
            // IMApSetting, imapsett, yahoobac, thirdparty, yahoothird and yahooConfig are not
            // assigned at all for CloudXena and stay null.
            enableimapgmail = "";
            allowlesssecureappgmail = "";
            generatethirdpartypassyahoo = "";
            multifatcorauthicationfor365 = "https://www.vendor-six.example/help/enable-or-disable-multi-factor-authentication-in-office-365.html";
            turnofftwostepverificationgmail = "";
            createapppasswordforaol = "";
            turnofftwostepverificationyahoo = "";
            createnewpasswordforhotmail = "";
            createnewpasswordfor365 = "";
            turnofftwostepverificationZohoMail = "";
            turnofftwostepverificationYandexMail = "";
            thirdpartyicloud = "";
            officeimpersinate = "";
            icloudmultiple = "";
            loginDetailsURL = "";
            clientidandSecret = "https://www.vendor-six.example/help/generate-google-client-id-secret.html";
            yahootwostep = "https://www.vendor-six.example/help/yahoo-third-party-app-password.html";
            officethird = "https://www.vendor-six.example/help/office-365-third-party-app-password.html";
            hotmailthird = "https://www.vendor-six.example/help/hotmail-third-party-app-password.html";
            aolthird = "https://www.vendor-six.example/help/aol-third-party-app-password.html";
            gmailthird = "https://www.vendor-six.example/help/gmail-third-party-app-password.html";
            zohothird = "https://www.vendor-six.example/help/zoho-third-party-app-password.html";
            yandexthird = "https://www.vendor-six.example/help/yandex-third-party-app-password.html";
            icloudthird = "https://www.vendor-six.example/help/icloud-third-party-app-password.html";
        }
    }

    /**
     * This is initialized after the static block because it reads messageboxtitle; if it were
     * declared above the block, it would receive null. Whatever SqlLite.makeSafeFolderName returns
     * for the title is stored here once.
     */
    static String safeTitle = SqlLite.makeSafeFolderName(messageboxtitle);
    /**
     * This is the safe title followed by "Data", fixed at class initialization. If
     * makeSafeFolderName returned "X", the table name would be "XData".
     */
    public static String tableName = safeTitle + "Data";
}
