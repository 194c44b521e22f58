/*
 * Converts between a condition's match_rule string and its rule, with a string resource for the
 * rule's label.
 */
package com.lanmenex.syretro.smart.constant;

import android.content.Context;

import com.lanmenex.syretro.smart.R;

/**
 * 条件的比较规则，value 为服务端的 match_rule
 */
public enum SceneConditionMatchRule {
    EQ("eq", R.string.smart_rule_eq),
    GT("gt", R.string.smart_rule_gt),
    LT("lt", R.string.smart_rule_lt);

    private final String value;
    private final int desp;

    SceneConditionMatchRule(String value, int desp) {
        this.value = value;
        this.desp = desp;
    }

    public String getValue() {
        return value;
    }

    /**
     * 规则的文字，显示在数值之前
     */
    public String getDesp(Context context) {
        // Resolved through the given Context, so the label follows that Context's language.
        return context.getString(desp);
    }

    /**
     * 未知的规则当作等于
     */
    public static SceneConditionMatchRule getByValue(String value) {
        for (SceneConditionMatchRule rule : values()) {
            // Comparing from the constant side means a null value falls through to EQ; for example
            // "gt" gives GT and "ge" gives EQ.
            if (rule.value.equals(value)) return rule;
        }
        return EQ;
    }
}
