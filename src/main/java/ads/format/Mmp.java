package ads.format;

/**
 * Revenue-reporting targets (measurement partners); AdsData.canUseMMp matches the name against the
 * REPORT_REV_LVL_MMP list, which AnalyticsLogger reads under the same names.
 */
public enum Mmp {
    FIREBASE,
    ADJUST,
    APPSFLYER,
    COST_CENTER
}
