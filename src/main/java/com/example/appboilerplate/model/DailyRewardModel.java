/*
 * Mutable record of a reward's name, icon, count and integer status, whose toString shows the
 * status as a word rather than its number.
 */
package com.example.appboilerplate.model;

public final class DailyRewardModel {
    public String name;
    public Integer icon;
    public int rewardCount;
    public int status;

    @Override
    public final String toString() {
        StringBuilder m = new StringBuilder("DailyRewardModel{name='");
        m.append(this.name);
        m.append("', icon=");
        m.append(this.icon);
        m.append(", rewardCount=");
        m.append(this.rewardCount);
        m.append(", status=");
        // status: 1 = claimed, 2 = claim now, 3 = not available
        int i = this.status;
        // The nested ternary maps the status, so 2 prints as CLAIM_NOW; any value outside 1 to 3,
        // including the default 0, prints as null.
        return m.append(i != 1 ? i != 2 ? i != 3 ? "null" : "NOT_AVAILABLE" : "CLAIM_NOW" : "CLAIMED").append('}').toString();
    }
}
