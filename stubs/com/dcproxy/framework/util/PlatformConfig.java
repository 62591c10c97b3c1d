// Stand-in for the dcproxy framework's settings: jysl_config.properties on the class path.
package com.dcproxy.framework.util;

import java.io.InputStream;
import java.util.Properties;

public class PlatformConfig {
    private static final PlatformConfig instance = new PlatformConfig();
    private final Properties mData = new Properties();

    private PlatformConfig() {
        try (InputStream in = PlatformConfig.class.getClassLoader().getResourceAsStream("jysl_config.properties")) {
            if (in != null) {
                mData.load(in);
            }
        } catch (Exception e) {
            DcLogUtil.e("PlatformConfig", "jysl_config.properties: " + e);
        }
    }

    public static PlatformConfig getInstance() {
        return instance;
    }

    public String getData(String key, String defaultValue) {
        return mData.getProperty(key, defaultValue);
    }
}
