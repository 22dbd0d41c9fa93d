/*
 * Decides whether a referrer carrying certain parameters is available. It reads a stored referrer
 * and an install referrer. Each is taken first from a JSON file at the root of external storage,
 * otherwise from SharedPreferences or from the AppsFlyer properties. Every read catches failures
 * and yields null. isReferrerPresent URL-decodes the stored value if it is non-empty, otherwise
 * the install value, splits it into key/value pairs and applies isReferrerMapValid.
 */
package app.referrer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerProperties;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;
import org.galvevex.StringConstants2;

public class ReferrerUtils {
    private static final String PREF_NAME = StringConstants2.PREFS_NAME;
    private static final String KEY_REFERRER = StringConstants2.REFERRER_KEY;
    private static final String SECONDARY_KEY = StringConstants2.SECONDARY_REFERRER_KEY;
    private static final String TERTIARY_KEY = StringConstants2.TERTIARY_REFERRER_KEY;
    private static Integer cachedState = null;

    public static boolean hasReferrer(Context context) {
        // Both values are read up front, though the install referrer only matters when the stored
        // one is empty.
        String storedReferrer = getStoredReferrer(context);
        String installReferrer = getInstallReferrer(context);
        return isReferrerPresent(storedReferrer, installReferrer);
    }

    /**
     * Retrieves the stored referrer from the local JSON file or, if it has none, from preferences
     */
    public static String getStoredReferrer(Context context) {
        // Catching Throwable turns any failure, including bad JSON, into null.
        try {
            // First check if there's a JSON file with a referrer
            JSONObject fileReferrer = loadReferrerFile();
            // A missing key gives an empty string, which isEmpty treats as absent, so the
            // preference fallback runs.
            String fileValue = getJsonString(fileReferrer, StringConstants2.REFERRER_KEY);

            if (!TextUtils.isEmpty(fileValue)) {
                return fileValue;
            }

            // Fallback to shared preferences if no file value
            SharedPreferences prefs = getPrefs(context);
            return prefs.getString(KEY_REFERRER, null);

        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Decodes a referrer string and parses it into a map of parameters
     */
    public static Map<String, String> decodeAndParse(String referrer) {
        try {
            // The whole string is decoded here, then parseParams decodes each key and value again.
            // Example: "a%3D1%26b%3D2" becomes "a=1&b=2", then a→1 and b→2. If decoding throws,
            // the raw string is parsed.
            referrer = URLDecoder.decode(referrer, StringConstants2.CHARSET);
        } catch (Exception ignored) {
            // Keep original if decode fails
        }
        return parseParams(referrer);
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Gets the install referrer from the local JSON file or, if it has none, from AppsFlyer
     */
    public static String getInstallReferrer(Context context) {
        try {
            // First check if there's a JSON file with a referrer
            JSONObject fileReferrer = loadReferrerFile();
            // Uses JSON_REFERRER_KEY rather than the REFERRER_KEY read by getStoredReferrer, so
            // one file can supply both values.
            String fileValue = getJsonString(fileReferrer, StringConstants2.JSON_REFERRER_KEY);

            if (!TextUtils.isEmpty(fileValue)) {
                return fileValue;
            }

            // Fallback: Try AppsFlyer
            String appsflyerRef = AppsFlyerProperties.getInstance().getReferrer(context);
            return appsflyerRef;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Reads a file and returns its contents as a string
     */
    public static String readFile(File file, String encoding) throws IOException {
        // The stream is closed in finally even when reading throws.
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            return readStream(fis, encoding);
        } finally {
            if (fis != null) {
                fis.close();
            }
        }
    }

    /**
     * Reads a stream and returns its contents as a string
     */
    public static String readStream(InputStream is, String encoding) throws IOException {
        if (is != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);
            byte[] buf = new byte[1024];

            int count;
            // Reads 1 KiB chunks until read returns 0 or -1, and buffers everything before
            // decoding with the given charset.
            while ((count = is.read(buf)) > 0) {
                baos.write(buf, 0, count);
            }
            return new String(baos.toByteArray(), encoding);
        } else {
            return null;
        }
    }

    public static String getJsonString(JSONObject obj, String key) {
        // Null only when obj is null; a missing key yields "".
        return obj == null ? null : obj.optString(key);
    }

    /**
     * Parses URL parameters from a referrer string
     */
    public static Map<String, String> parseParams(String input) {
        // LinkedHashMap keeps input order; a repeated key keeps its first position but takes the
        // last value.
        Map<String, String> ret = new LinkedHashMap();

        try {
            String referrer = input != null ? input.trim() : null;
            if (referrer != null && !referrer.isEmpty()) {
                String[] pairs = referrer.split("&");

                for (String keyValue : pairs) {
                    // Text after a second "=" is dropped: "k=a=b" gives k→a, while "k" or "k="
                    // gives k→"". Pairs with an empty key, such as "=v", are skipped.
                    String[] split = keyValue.split("=");
                    String key = split.length > 0 ? split[0] : null;
                    String value = split.length > 1 ? split[1] : null;
                    if (key != null && !key.isEmpty()) {
                        String key_ = URLDecoder.decode(key, StringConstants2.CHARSET);
                        if (value != null) {
                            ret.put(key_, URLDecoder.decode(value, StringConstants2.CHARSET));
                        } else {
                            ret.put(key_, "");
                        }
                    }
                }
            }
        } catch (Exception ignored) {
            // A decode failure on any pair stops parsing; pairs already added stay in the returned
            // map.
            ignored.printStackTrace();
        }

        return ret;
    }

    /**
     * Loads and parses the referrer JSON file from external storage, or returns null
     */
    public static JSONObject loadReferrerFile() {
        try {
            // Looks for REFERRER_FILE_NAME at the external storage root; a missing file, a read
            // error or invalid JSON all yield null.
            File dataDir = Environment.getExternalStorageDirectory();
            File refFile = new File(dataDir, StringConstants2.REFERRER_FILE_NAME);
            if (refFile.exists()) {
                String fileContent = readFile(refFile, StringConstants2.CHARSET);
                JSONObject ret = new JSONObject(fileContent);
                return ret;
            }
        } catch (Exception e) {

        }

        return null;
    }

    /**
     * Checks the parameters of the stored referrer, or of the install referrer when none is stored
     */
    public static boolean isReferrerPresent(String referrer, String installReferrer) {
        // A non-empty stored referrer decides alone. A null install referrer makes URLDecoder
        // throw, the original null is kept, and parseParams returns an empty map, giving false.
        if (!TextUtils.isEmpty(referrer)) {
            Map<String, String> referMap = decodeAndParse(referrer);
            return isReferrerMapValid(referMap);
        }
        Map<String, String> installMap = decodeAndParse(installReferrer);
        return isReferrerMapValid(installMap);
    }

    /**
     * True when the primary or fallback parameter has a non-empty value. Otherwise the primary,
     * second, third and fourth keys are counted even with empty values. Example: second and third
     * present count 2 and pass; only an empty primary counts 1 and fails unless the fifth key is
     * present.
     */
    public static boolean isReferrerMapValid(Map<String, String> referMap) {
        if (referMap != null && referMap.size() > 0) {
            if (!TextUtils.isEmpty(referMap.get(StringConstants2.PARAM_PRIMARY))
                    || !TextUtils.isEmpty(referMap.get(StringConstants2.PARAM_FALLBACK))) {
                return true;
            } else {
                int checkCount = 0;
                if (referMap.containsKey(StringConstants2.PARAM_PRIMARY))
                    checkCount++;
                if (referMap.containsKey(StringConstants2.PARAM_SECOND))
                    checkCount++;
                if (referMap.containsKey(StringConstants2.PARAM_THIRD))
                    checkCount++;
                if (referMap.containsKey(StringConstants2.PARAM_FOURTH))
                    checkCount++;

                return checkCount >= 2 || referMap.containsKey(StringConstants2.PARAM_FIFTH);
            }

        } else {
            return false;
        }
    }
}
