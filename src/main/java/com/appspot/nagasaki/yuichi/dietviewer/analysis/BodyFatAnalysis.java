/*
 * Maps a person's sex and age to four body-fat percentage thresholds, returned as whole-number
 * BigDecimal values. The constructor keeps the base data and works out the age once from its birth
 * date. Each getter then walks an age ladder picked by whether the sex string equals "SEX_Male".
 * Every other sex value, female included, takes the second ladder. The getters share only these
 * two fields, so they can be called in any order after construction. Each getter dereferences
 * baseData, so each one needs non-null base data.
 */
package com.appspot.nagasaki.yuichi.dietviewer.analysis;

import com.appspot.nagasaki.yuichi.dietviewer.data.BaseData;
import com.appspot.nagasaki.yuichi.dietviewer.util.DateUtils;
import com.appspot.nagasaki.yuichi.dietviewer.util.DecimalUtils;

import java.math.BigDecimal;

// body fat analysis
public class BodyFatAnalysis {
    /**
     * The getters read only the sex from this object. Age is taken from it once, in the
     * constructor.
     */
    private BaseData baseData = null;
    /**
     * Stays -1 only when the constructor receives null base data. Otherwise it holds the age at
     * the moment of construction.
     */
    private int age = -1;

    public BodyFatAnalysis(BaseData _baseData) {
        super();

        baseData = _baseData;
        if (_baseData != null) {
            DateUtils dateUtils = new DateUtils();
            // The age is fixed at construction, so an instance kept past a birthday keeps using
            // the older age.
            age = dateUtils.age(_baseData.getBirthDate());
        }
    }

    /**
     * Body fat percentage line for "skinny", by sex and age.
     */
    public BigDecimal getSkinnyLine() {
        // Branches test ages from youngest upward, so each <= bound covers only ages above the
        // previous branch. For example, a male aged 16 fails <=14, matches <=16 and gets 7, and
        // anyone over 59 falls through to 13.
        if (baseData.getSex().equals("SEX_Male")) {
            if (age <= 14) {
                return DecimalUtils.SIX;
            } else if (age <= 16) {
                return DecimalUtils.SEVEN;
            } else if (age == 17) {
                return DecimalUtils.EIGHT;
            } else if (age <= 39) {
                return DecimalUtils.TEN;
            } else if (age <= 59) {
                return DecimalUtils.ELEVEN;
            } else {
                return new BigDecimal(13);
            }
        } else {
            // The female ladder steps one year at a time from 7 to 17. For example, age 11 returns
            // 12, and age 25 reaches <=39 and returns 20.
            if (age <= 6) {
                return DecimalUtils.SEVEN;
            } else if (age == 7) {
                return DecimalUtils.EIGHT;
            } else if (age <= 9) {
                return DecimalUtils.NINE;
            } else if (age == 10) {
                return DecimalUtils.TEN;
            } else if (age == 11) {
                return new BigDecimal(12);
            } else if (age == 12) {
                return new BigDecimal(13);
            } else if (age == 13) {
                return new BigDecimal(14);
            } else if (age == 14) {
                return new BigDecimal(16);
            } else if (age == 15) {
                return new BigDecimal(17);
            } else if (age == 16) {
                return new BigDecimal(18);
            } else if (age == 17) {
                return new BigDecimal(19);
            } else if (age <= 39) {
                return new BigDecimal(20);
            } else if (age <= 59) {
                return new BigDecimal(21);
            } else {
                return new BigDecimal(22);
            }
        }
    }

    /**
     * Body fat percentage line for "slightly skinny", by sex and age.
     */
    public BigDecimal getIdealMinusLine() {
        // For males, ages up to 13 get 15, ages 14 and 15 get 14, and ages 16 and 17 get 15 again.
        // For example, age 15 returns 14, and age 45 passes <=39 and returns 17.
        if (baseData.getSex().equals("SEX_Male")) {
            if (age <= 13) {
                return new BigDecimal(15);
            } else if (age <= 15) {
                return new BigDecimal(14);
            } else if (age <= 17) {
                return new BigDecimal(15);
            } else if (age <= 39) {
                return new BigDecimal(16);
            } else if (age <= 59) {
                return new BigDecimal(17);
            } else {
                return new BigDecimal(19);
            }
        } else {
            // For example, a female aged 12 returns 22, age 30 matches <=39 and returns 27, and
            // age 60 or more returns 29.
            if (age <= 6) {
                return new BigDecimal(15);
            } else if (age == 7) {
                return new BigDecimal(16);
            } else if (age == 8) {
                return new BigDecimal(17);
            } else if (age == 9) {
                return new BigDecimal(18);
            } else if (age == 10) {
                return new BigDecimal(19);
            } else if (age == 11) {
                return new BigDecimal(21);
            } else if (age == 12) {
                return new BigDecimal(22);
            } else if (age == 13) {
                return new BigDecimal(24);
            } else if (age == 14) {
                return new BigDecimal(25);
            } else if (age == 15) {
                return new BigDecimal(26);
            } else if (age <= 39) {
                return new BigDecimal(27);
            } else if (age <= 59) {
                return new BigDecimal(28);
            } else {
                return new BigDecimal(29);
            }
        }
    }

    /**
     * Body fat percentage line for "slightly obese", by sex and age.
     */
    public BigDecimal getIdealPlusLine() {
        // For males the line rises to 25 for ages 8 to 11, then steps down to 21 for ages 18 to
        // 39. For example, age 17 matches ==17 and returns 22.
        if (baseData.getSex().equals("SEX_Male")) {
            if (age <= 7) {
                return new BigDecimal(24);
            } else if (age <= 11) {
                return new BigDecimal(25);
            } else if (age <= 14) {
                return new BigDecimal(24);
            } else if (age <= 16) {
                return new BigDecimal(23);
            } else if (age == 17) {
                return new BigDecimal(22);
            } else if (age <= 39) {
                return new BigDecimal(21);
            } else if (age <= 59) {
                return new BigDecimal(22);
            } else {
                return new BigDecimal(24);
            }
        } else {
            // The single-year steps end at 15. Ages 16 and 17 share 36 through <=17, and adults
            // drop to 34 at 18 to 39.
            if (age <= 7) {
                return new BigDecimal(24);
            } else if (age == 8) {
                return new BigDecimal(25);
            } else if (age == 9) {
                return new BigDecimal(27);
            } else if (age == 10) {
                return new BigDecimal(28);
            } else if (age == 11) {
                return new BigDecimal(30);
            } else if (age == 12) {
                return new BigDecimal(31);
            } else if (age == 13) {
                return new BigDecimal(33);
            } else if (age == 14) {
                return new BigDecimal(34);
            } else if (age == 15) {
                return new BigDecimal(35);
            } else if (age <= 17) {
                return new BigDecimal(36);
            } else if (age <= 39) {
                return new BigDecimal(34);
            } else if (age <= 59) {
                return new BigDecimal(35);
            } else {
                return new BigDecimal(36);
            }
        }
    }

    /**
     * Body fat percentage line for "obese", by sex and age.
     */
    public BigDecimal getObesity() {
        // For example, a male aged 30 skips the three younger branches, matches <=39 and returns
        // 26. A male aged 65 returns 29.
        if (baseData.getSex().equals("SEX_Male")) {
            if (age <= 13) {
                return new BigDecimal(29);
            } else if (age <= 15) {
                return new BigDecimal(28);
            } else if (age <= 17) {
                return new BigDecimal(27);
            } else if (age <= 39) {
                return new BigDecimal(26);
            } else if (age <= 59) {
                return new BigDecimal(27);
            } else {
                return new BigDecimal(29);
            }
        } else {
            // For example, a female aged 13 returns 37, ages 16 and 17 both return 40, and age 50
            // matches <=59 and returns 40.
            if (age <= 6) {
                return new BigDecimal(28);
            } else if (age == 7) {
                return new BigDecimal(29);
            } else if (age == 8) {
                return new BigDecimal(30);
            } else if (age == 9) {
                return new BigDecimal(31);
            } else if (age == 10) {
                return new BigDecimal(32);
            } else if (age == 11) {
                return new BigDecimal(34);
            } else if (age == 12) {
                return new BigDecimal(35);
            } else if (age == 13) {
                return new BigDecimal(37);
            } else if (age == 14) {
                return new BigDecimal(38);
            } else if (age == 15) {
                return new BigDecimal(39);
            } else if (age <= 17) {
                return new BigDecimal(40);
            } else if (age <= 39) {
                return new BigDecimal(39);
            } else if (age <= 59) {
                return new BigDecimal(40);
            } else {
                return new BigDecimal(41);
            }
        }
    }
}
