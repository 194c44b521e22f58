/*
 * Shows a bottom dialog that sets a numeric value with a seek bar, and for a condition also a
 * match rule picked from radio buttons. The bar's position maps to a value as min plus position
 * times step. Both the opening position and the confirmed value pass through that mapping. Cancel
 * only dismisses and leaves the rules info untouched.
 */
package com.lanmenex.syretro.smart.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.lanmenex.syretro.sdk.product.entity.WCloudDeviceFeatureInfo;
import com.lanmenex.syretro.sdk.product.entity.WCloudDeviceFeatureRangeInfo;
import com.lanmenex.syretro.smart.R;
import com.lanmenex.syretro.smart.constant.DeviceFuncType;
import com.lanmenex.syretro.smart.constant.SceneConditionMatchRule;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Sets a number feature within its range (min, max, step): a condition also picks its match
 * rule, an action only the value. Confirm writes both into the rules info it was built with and
 * hands that to the callback, so showing it again starts from the last confirmed choice.
 */
public class DevicePropertyRangeDialog {

    public String title;
    private final int funcType;
    private final ScenePropertyRulesInfo rulesInfo;
    private final WCloudDeviceFeatureRangeInfo rangeInfo;
    private final DialogCallback<ScenePropertyRulesInfo> callback;

    public DevicePropertyRangeDialog(Context context, int funcType, String title, ScenePropertyRulesInfo rulesInfo,
                                     WCloudDeviceFeatureRangeInfo rangeInfo, DialogCallback<ScenePropertyRulesInfo> callback) {
        this.funcType = funcType;
        this.title = title;
        this.rulesInfo = rulesInfo;
        this.rangeInfo = rangeInfo;
        this.callback = callback;
    }

    public void show(Activity activity) {
        AppCompatDialog dialog = new AppCompatDialog(activity, R.style.CommonBottomDialog);
        dialog.setContentView(R.layout.smart_range_dialog);
        ((TextView) dialog.findViewById(R.id.smart_range_title)).setText(title);

        // 条件可选比较规则，id 为规则的序号加 1
        RadioGroup rules = dialog.findViewById(R.id.smart_range_rules);
        if (funcType == DeviceFuncType.CONDITION.getValue()) {
            for (SceneConditionMatchRule rule : SceneConditionMatchRule.values()) {
                RadioButton button = new RadioButton(activity);
                // Ids are the rule's ordinal plus one, so the third rule gets id 3. On confirm,
                // one is subtracted again to index values().
                button.setId(rule.ordinal() + 1);
                button.setText(rule.getDesp(activity));
                rules.addView(button);
            }
            // ordinal() is called on whatever getByValue returns, so the stored match rule must
            // resolve to a rule before the dialog opens.
            rules.check(SceneConditionMatchRule.getByValue(rulesInfo.getConditionMatchRules()).ordinal() + 1);
        }

        // 数值 = min + progress * step
        BigDecimal min = new BigDecimal(rangeInfo.getMin());
        // Computing in BigDecimal avoids rounding error building up across positions. The step
        // must not be zero, because it is later used as a divisor.
        BigDecimal step = new BigDecimal(rangeInfo.getStep());
        TextView value = dialog.findViewById(R.id.smart_range_value);
        SeekBar seekBar = dialog.findViewById(R.id.smart_range_seek);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                value.setText(valueAt(min, step, progress) + rangeInfo.getUnit());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // The number of positions is (max - min) / step rounded down. With min 0, max 10 and step
        // 3 that gives 3, so the last position shows 9 and never passes max.
        seekBar.setMax(new BigDecimal(rangeInfo.getMax()).subtract(min).divide(step, RoundingMode.DOWN).intValue());
        // The saved value snaps to the nearest position. With min 16, step 2 and a saved 21, (21 -
        // 16) / 2 = 2.5 rounds half up to 3, which shows 22. A saved value outside the range lands
        // on an end, since SeekBar clamps progress to 0..max.
        seekBar.setProgress(new BigDecimal(rulesInfo.getProperty_value()).subtract(min).divide(step, RoundingMode.HALF_UP).intValue());
        // Set explicitly because setProgress fires no change when the position stays at 0, which
        // would leave the value text empty.
        value.setText(valueAt(min, step, seekBar.getProgress()) + rangeInfo.getUnit());

        dialog.findViewById(R.id.smart_range_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.smart_range_confirm).setOnClickListener(v -> {
            if (funcType == DeviceFuncType.CONDITION.getValue()) {
                // After the pre-check on open, tapping only moves the selection, so a checked id
                // is present here to subtract one from.
                rulesInfo.setConditionMatchRules(SceneConditionMatchRule.values()[rules.getCheckedRadioButtonId() - 1].getValue());
            }
            // The value is stored as the plain string for the position, for example 16 + 3 × 2 =
            // 22. A value that was snapped on open is therefore saved in its snapped form.
            rulesInfo.setProperty_value(valueAt(min, step, seekBar.getProgress()));
            dialog.dismiss();
            callback.onDialogCallback(rulesInfo);
        });
        dialog.show();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * stripTrailingZeros then toPlainString turns 20.0 into 20 and keeps 20.5. It also avoids
     * exponent forms such as 2E+1, which stripTrailingZeros alone can produce.
     */
    private static String valueAt(BigDecimal min, BigDecimal step, int progress) {
        return min.add(step.multiply(BigDecimal.valueOf(progress))).stripTrailingZeros().toPlainString();
    }

    /**
     * A feature's rule and value as the dialog edits them.
     */
    public static class ScenePropertyRulesInfo {
        private String conditionMatchRules;
        /**
         * The number as text; it must parse as a BigDecimal when the dialog opens.
         */
        private String property_value;
        private int property_type;
        private String property_name;
        private WCloudDeviceFeatureInfo.Expand expand;
        private String name;

        public String getConditionMatchRules() {
            return conditionMatchRules;
        }

        public void setConditionMatchRules(String conditionMatchRules) {
            this.conditionMatchRules = conditionMatchRules;
        }

        public String getProperty_value() {
            return property_value;
        }

        public void setProperty_value(String property_value) {
            this.property_value = property_value;
        }

        public int getProperty_type() {
            return property_type;
        }

        public void setProperty_type(int property_type) {
            this.property_type = property_type;
        }

        public String getProperty_name() {
            return property_name;
        }

        public void setProperty_name(String property_name) {
            this.property_name = property_name;
        }

        public WCloudDeviceFeatureInfo.Expand getExpand() {
            return expand;
        }

        public void setExpand(WCloudDeviceFeatureInfo.Expand expand) {
            this.expand = expand;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Called once per confirm, after the dialog is dismissed; cancel never calls it.
     */
    public interface DialogCallback<T> {
        void onDialogCallback(T result);
    }
}
