/*
 * Digit-check gate in front of GuardianActivity. On setup it binds its keypad, then draws three
 * random digits and shows them as Chinese numerals in quotes; the user must type the same digits
 * as numbers. Each keypad tap rebuilds the text in pinInput, and its text watcher compares that
 * text with pinCode. A match opens GuardianActivity and closes this screen, while three wrong
 * digits show a toast and clear the field.
 */
package com.syvelio.treector.business.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syvelio.treector.R;
import com.syvelio.treector.views.KMRDFullScreenActivity;

import app.util.ToastUtils;

import java.util.Random;

public class PinCodeActivity extends KMRDFullScreenActivity implements View.OnClickListener {
    public TextView pinPreview;
    public EditText pinInput;
    public TextView digit1;
    public TextView digit2;
    public TextView digit3;
    public TextView digit4;
    public TextView digit5;
    public TextView digit6;
    public TextView digit7;
    public TextView digit8;
    public TextView digit9;
    public TextView digit0;
    public TextView deleteButton;
    /**
     * Each holds one digit from 0 to 9, set by generatePin.
     */
    public int pinDigit1;
    public int pinDigit2;
    public int pinDigit3;
    public String inputText = "";
    /**
     * Empty until generatePin runs; it is drawn once in initView and stays the same after wrong
     * attempts.
     */
    public String pinCode = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_pin_code;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // bindViews must come first because generatePin writes to pinPreview, which is null until
        // bound.
        bindViews();
        generatePin();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, PinCodeActivity.class);
        context.startActivity(intent);
    }

    public void generatePin() {
        Random random = new Random();
        // nextInt(10) yields 0 to 9 inclusive, so each position has ten equally likely digits.
        pinDigit1 = random.nextInt(10);
        pinDigit2 = random.nextInt(10);
        pinDigit3 = random.nextInt(10);
        // String concatenation keeps every digit, leading zeros included: digits 0, 0 and 7 give
        // "007", never 7.
        pinCode = "" + pinDigit1 + pinDigit2 + pinDigit3;
        // For digits 4, 0 and 7, the preview becomes the three matching numerals from
        // digitToChinese inside double quotes.
        String zh1 = digitToChinese(pinDigit1);
        String zh2 = digitToChinese(pinDigit2);
        String zh3 = digitToChinese(pinDigit3);
        String text = "\"" + zh1 + zh2 + zh3 + "\"";
        pinPreview.setText(text);
    }

    @Override
    public void onClick(View v) {
        // Starts from what the field shows now, so text cleared by the watcher is not added to.
        inputText = pinInput.getText().toString();
        switch (v.getId()) {
            case R.id.pin_btn_1:
                inputText = inputText + "1";
                break;
            case R.id.pin_btn_2:
                inputText = inputText + "2";
                break;
            case R.id.pin_btn_3:
                inputText = inputText + "3";
                break;
            case R.id.pin_btn_4:
                inputText = inputText + "4";
                break;
            case R.id.pin_btn_5:
                inputText = inputText + "5";
                break;
            case R.id.pin_btn_6:
                inputText = inputText + "6";
                break;
            case R.id.pin_btn_7:
                inputText = inputText + "7";
                break;
            case R.id.pin_btn_8:
                inputText = inputText + "8";
                break;
            case R.id.pin_btn_9:
                inputText = inputText + "9";
                break;
            case R.id.pin_btn_0:
                inputText = inputText + "0";
                break;
            // Deleting from an empty field leaves it empty instead of failing on substring.
            case R.id.pin_btn_del:
                if (inputText.length() > 0) {
                    inputText = inputText.substring(0, inputText.length() - 1);
                }
                break;
            default:
                break;
        }
        // Setting the text fires the watcher below, which does the checking.
        pinInput.setText(inputText);
    }


    public void bindViews() {
        // 绑定视图

        pinPreview = findViewById(R.id.pin_tv_pwd_text);
        pinInput = findViewById(R.id.pin_et_pwd);
        digit1 = findViewById(R.id.pin_btn_1);
        digit2 = findViewById(R.id.pin_btn_2);
        digit3 = findViewById(R.id.pin_btn_3);
        digit4 = findViewById(R.id.pin_btn_4);
        digit5 = findViewById(R.id.pin_btn_5);
        digit6 = findViewById(R.id.pin_btn_6);
        digit7 = findViewById(R.id.pin_btn_7);
        digit8 = findViewById(R.id.pin_btn_8);
        digit9 = findViewById(R.id.pin_btn_9);
        digit0 = findViewById(R.id.pin_btn_0);
        deleteButton = findViewById(R.id.pin_btn_del);
        // 设置点击事件
        digit1.setOnClickListener(this);
        digit2.setOnClickListener(this);
        digit3.setOnClickListener(this);
        digit4.setOnClickListener(this);
        digit5.setOnClickListener(this);
        digit6.setOnClickListener(this);
        digit7.setOnClickListener(this);
        digit8.setOnClickListener(this);
        digit9.setOnClickListener(this);
        digit0.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        pinInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String oldText = s.toString();
                // Returns on empty text, which includes the setText("") below, so clearing does
                // not count as a wrong try.
                if (TextUtils.isEmpty(oldText)) return;

                // Finishing after starting GuardianActivity drops this gate from the back stack,
                // so back does not return to it.
                if (oldText.equals(pinCode)) { //验证通过
                    GuardianActivity.start(PinCodeActivity.this);
                    PinCodeActivity.this.finish();
                } else {
                    // Shorter input waits for more digits: with pinCode "407", "40" does nothing,
                    // while "401" shows the toast and clears the field.
                    if (oldText.length() == 3) {
                        ToastUtils.showShort("数字输入错误，请重新输入");
                        pinInput.setText("");
                    }
                }
            }
        });
    }


    /**
     * 将数字转换为中文大写
     *
     * @param number 需要转换的数字
     * @return 转换后的中文大写字符串
     */
    public final String digitToChinese(int number) {
        // Covers 0 to 9 only; any other value returns null, which the calls in generatePin never
        // reach since nextInt(10) stays within 0 to 9.
        switch (number) {
            case 1:
                return "壹";
            case 2:
                return "贰";
            case 3:
                return "叁";
            case 4:
                return "肆";
            case 5:
                return "伍";
            case 6:
                return "陆";
            case 7:
                return "柒";
            case 8:
                return "捌";
            case 9:
                return "玖";
            case 0:
                return "零";
            default:
                return null;
        }
    }

}
