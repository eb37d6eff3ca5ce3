// Stand-in for the learning engine (org.meltelio), not in this tree: written from its callers only.
package org.meltelio.utils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.calterio.danak.core.asset.AssetUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Answers the engine's settings from config/config.json under the installed assets
 * (AssetUtils.assetsRoot), read on first use (again later while it is missing); and keeps the folder search path that
 * section, config and localisation files are looked up in.
 */
public class ConfigManager
{
    public static final String CONFIG_FILE = "config/config.json";

    private static ConfigManager instance;

    private JSONObject values;
    private boolean fromFile;
    private String currentFolder;
    private String language = "fa";
    private final List<String> folders = new ArrayList<>();
    private int screenWidth, screenHeight;
    private float graphicScale = 1f;

    public static synchronized ConfigManager getInstance()
    {
        if (instance == null)
            instance = new ConfigManager(readJson(CONFIG_FILE));
        else if (!instance.fromFile)
        {
            // the assets may have been installed since
            JSONObject v = readJson(CONFIG_FILE);
            if (v != null)
            {
                instance.values = v;
                instance.fromFile = true;
            }
        }
        return instance;
    }

    /**
     * Forgets the loaded values, so the next getInstance() reads the config file again.
     */
    public static synchronized void reset()
    {
        instance = null;
    }

    private ConfigManager(JSONObject values)
    {
        this.values = values != null ? values : new JSONObject();
        fromFile = values != null;
    }

    public static JSONObject readJson(String path)
    {
        try (InputStream is = AssetUtils.INSTANCE.getInputStreamForPath(path))
        {
            if (is == null)
                return null;
            Scanner s = new Scanner(is, "UTF-8").useDelimiter("\\A");
            return new JSONObject(s.hasNext() ? s.next() : "{}");
        }
        catch (Exception | Error e)
        {
            // also the not-yet-set assetsRoot of AssetUtils
            OBLogger.log("ConfigManager: cannot read " + path + ": " + e);
            return null;
        }
    }

    public static boolean exists(String path)
    {
        try
        {
            return AssetUtils.INSTANCE.isFileExistsAtPath(path);
        }
        catch (Exception | Error e)
        {
            return false;
        }
    }

    private String string(String key)
    {
        return values.optString(key, null);
    }

    private List<String> strings(String key)
    {
        List<String> l = new ArrayList<>();
        JSONArray a = values.optJSONArray(key);
        for (int i = 0; a != null && i < a.length(); i++)
            l.add(a.optString(i));
        return l;
    }

    public String getAppMainFolder()
    {
        return string("appMainFolder");
    }

    public String getCurrentActivityFolder()
    {
        return currentFolder;
    }

    public void updateConfigPaths(String folder, boolean b)
    {
        updateConfigPaths(folder, b, language);
    }

    /**
     * The folder is searched first, then the app's main folder.
     */
    public synchronized void updateConfigPaths(String folder, boolean b, String lang)
    {
        currentFolder = folder;
        if (lang != null)
            language = lang;
        folders.clear();
        if (folder != null)
            folders.add(folder);
        String main = getAppMainFolder();
        if (main != null && !main.equals(folder))
            folders.add(main);
    }

    public synchronized List<String> searchFolders()
    {
        return new ArrayList<>(folders);
    }

    /**
     * The first existing folder/sub/name along the search path, or null.
     */
    public String findFile(String sub, String name, String firstFolder)
    {
        List<String> l = searchFolders();
        if (firstFolder != null)
            l.add(0, firstFolder);
        for (String f : l)
        {
            String p = f + "/" + sub + "/" + name;
            if (exists(p))
                return p;
        }
        return null;
    }

    public String getConfigPath(String f)
    {
        return findFile("config", f, null);
    }

    public String getLocalPath(String f)
    {
        return findFile("local/" + language, f, null);
    }

    public void updateGraphicScale(int w, int h)
    {
        screenWidth = Math.max(w, h);
        screenHeight = Math.min(w, h);
        graphicScale = screenHeight / (float) values.optDouble("graphicScaleHeight", 768);
    }

    public float graphicScale()
    {
        return graphicScale;
    }

    public int screenWidth()
    {
        return screenWidth;
    }

    public int screenHeight()
    {
        return screenHeight;
    }

    public String getStarBorderColor()
    {
        return string("starBorderColor");
    }

    public String getDefaultStarColor()
    {
        return string("defaultStarColor");
    }

    public List<String> getRectColors()
    {
        return strings("rectColors");
    }

    public List<String> getStarColors()
    {
        return strings("starColors");
    }

    public int getNightModeStartHour()
    {
        return values.optInt("nightModeStartHour");
    }

    public int getNightModeEndHour()
    {
        return values.optInt("nightModeEndHour");
    }

    public String getReviewPassword()
    {
        return string("reviewPassword");
    }

    public String getReturnFromReviewPassword()
    {
        return string("returnFromReviewPassword");
    }

    public String getExitNightModePassword()
    {
        return string("exitNightModePassword");
    }

    public String getListManagementPassword()
    {
        return string("listManagementPassword");
    }

    public String getUserManagementPassword()
    {
        return string("userManagementPassword");
    }
}
