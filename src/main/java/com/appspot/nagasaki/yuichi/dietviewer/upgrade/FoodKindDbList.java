/*
 * Converts between fixed food-kind ids and zero-based positions in a food-kind list. The order of
 * positions depends on the locale: Locale.JAPAN has one ordering and every other locale shares a
 * second. Each public method picks a private switch by locale, and each switch maps all 21 values
 * one to one. As a result, index2Id(id2Index(id, l), l) gives back id for every id from 1 to 21.
 * Any value outside the table throws a RuntimeException whose message is the bare number.
 */
package com.appspot.nagasaki.yuichi.dietviewer.upgrade;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FoodKindDbList {

    /**
     * The ids run from 1 to 21 with no gaps or repeats. 0, negative numbers and 22 or higher are
     * not ids and reach the throwing default branches.
     */
    public static final int FOOD_ID_Baked_Products = 1;
    public static final int FOOD_ID_Beverages = 2;
    public static final int FOOD_ID_Vegetables = 3;
    public static final int FOOD_ID_Beef_Products = 4;
    public static final int FOOD_ID_Pork_Products = 5;
    public static final int FOOD_ID_Poultry_Products = 6;
    public static final int FOOD_ID_Breakfast_Cereals = 7;
    public static final int FOOD_ID_Cereal = 8;
    public static final int FOOD_ID_Egg_Products = 9;
    public static final int FOOD_ID_Fast_Foods = 10;
    public static final int FOOD_ID_Shellfish_Products = 11;
    public static final int FOOD_ID_Fruits = 12;
    public static final int FOOD_ID_Legume_Products = 13;
    public static final int FOOD_ID_Soups = 14;
    public static final int FOOD_ID_Sweets = 15;
    public static final int FOOD_ID_Snacks = 16;
    public static final int FOOD_ID_Boiled_rice = 17;
    public static final int FOOD_ID_Dairy_Products = 18;
    public static final int FOOD_ID_Deep_fried_food = 19;
    public static final int FOOD_ID_Noodles = 20;
    public static final int FOOD_ID_Potatoes = 21;

    /**
     * Positions 0 to 20 for Locale.JAPAN, each used once. Boiled rice comes first, so id 17 maps
     * to 0 here.
     */
    private static final int FOOD_INDEX_Jp_Boiled_rice = 0;
    private static final int FOOD_INDEX_Jp_Baked_Products = 1;
    private static final int FOOD_INDEX_Jp_Beverages = 2;
    private static final int FOOD_INDEX_Jp_Vegetables = 3;
    private static final int FOOD_INDEX_Jp_Potatoes = 4;
    private static final int FOOD_INDEX_Jp_Beef_Products = 5;
    private static final int FOOD_INDEX_Jp_Pork_Products = 6;
    private static final int FOOD_INDEX_Jp_Poultry_Products = 7;
    private static final int FOOD_INDEX_Jp_Deep_fried_food = 8;
    private static final int FOOD_INDEX_Jp_Breakfast_Cereals = 9;
    private static final int FOOD_INDEX_Jp_Noodles = 10;
    private static final int FOOD_INDEX_Jp_Cereal = 11;
    private static final int FOOD_INDEX_Jp_Egg_Products = 12;
    private static final int FOOD_INDEX_Jp_Dairy_Products = 13;
    private static final int FOOD_INDEX_Jp_Fast_Foods = 14;
    private static final int FOOD_INDEX_Jp_Shellfish_Products = 15;
    private static final int FOOD_INDEX_Jp_Fruits = 16;
    private static final int FOOD_INDEX_Jp_Legume_Products = 17;
    private static final int FOOD_INDEX_Jp_Soups = 18;
    private static final int FOOD_INDEX_Jp_Sweets = 19;
    private static final int FOOD_INDEX_Jp_Snacks = 20;

    /**
     * Positions 0 to 20 for every other locale, each used once. Baked products come first and
     * boiled rice last, so id 17 maps to 20 here.
     */
    private static final int FOOD_INDEX_Baked_Products = 0;
    private static final int FOOD_INDEX_Beverages = 1;
    private static final int FOOD_INDEX_Vegetables = 2;
    private static final int FOOD_INDEX_Potatoes = 3;
    private static final int FOOD_INDEX_Beef_Products = 4;
    private static final int FOOD_INDEX_Pork_Products = 5;
    private static final int FOOD_INDEX_Poultry_Products = 6;
    private static final int FOOD_INDEX_Deep_fried_food = 7;
    private static final int FOOD_INDEX_Breakfast_Cereals = 8;
    private static final int FOOD_INDEX_Noodles = 9;
    private static final int FOOD_INDEX_Cereal = 10;
    private static final int FOOD_INDEX_Egg_Products = 11;
    private static final int FOOD_INDEX_Dairy_Products = 12;
    private static final int FOOD_INDEX_Fast_Foods = 13;
    private static final int FOOD_INDEX_Shellfish_Products = 14;
    private static final int FOOD_INDEX_Fruits = 15;
    private static final int FOOD_INDEX_Legume_Products = 16;
    private static final int FOOD_INDEX_Soups = 17;
    private static final int FOOD_INDEX_Sweets = 18;
    private static final int FOOD_INDEX_Snacks = 19;
    private static final int FOOD_INDEX_Boiled_rice = 20;

    /**
     * Returns the position of foodId in the list order for the given locale. Example: Noodles, id
     * 20, gives 10 for Locale.JAPAN and 9 for any other locale. A null locale throws
     * NullPointerException at the equals call.
     */
    public static int id2Index(int foodId, Locale locale) {
        // Locale.equals compares language, country, variant, script and extensions. Only an exact
        // ja_JP locale takes the Japanese order; plain "ja", or ja_JP with a variant, uses the
        // other order.
        if (locale.equals(Locale.JAPAN)) {
            return id2Index_Jp(foodId);
        } else {
            return id2Index_eng(foodId);
        }
    }

    /**
     * Covers all 21 ids. A new id needs a case here, in id2Index_eng and in both index2Id
     * switches, or one direction throws for it.
     */
    private static int id2Index_Jp(int foodId) {
        switch (foodId) {
            case FoodKindDbList.FOOD_ID_Baked_Products:
                return FOOD_INDEX_Jp_Baked_Products;
            case FoodKindDbList.FOOD_ID_Beverages:
                return FOOD_INDEX_Jp_Beverages;
            case FoodKindDbList.FOOD_ID_Vegetables:
                return FOOD_INDEX_Jp_Vegetables;
            case FoodKindDbList.FOOD_ID_Beef_Products:
                return FOOD_INDEX_Jp_Beef_Products;
            case FoodKindDbList.FOOD_ID_Pork_Products:
                return FOOD_INDEX_Jp_Pork_Products;
            case FoodKindDbList.FOOD_ID_Poultry_Products:
                return FOOD_INDEX_Jp_Poultry_Products;
            case FoodKindDbList.FOOD_ID_Breakfast_Cereals:
                return FOOD_INDEX_Jp_Breakfast_Cereals;
            case FoodKindDbList.FOOD_ID_Cereal:
                return FOOD_INDEX_Jp_Cereal;
            case FoodKindDbList.FOOD_ID_Egg_Products:
                return FOOD_INDEX_Jp_Egg_Products;
            case FoodKindDbList.FOOD_ID_Fast_Foods:
                return FOOD_INDEX_Jp_Fast_Foods;
            case FoodKindDbList.FOOD_ID_Shellfish_Products:
                return FOOD_INDEX_Jp_Shellfish_Products;
            case FoodKindDbList.FOOD_ID_Fruits:
                return FOOD_INDEX_Jp_Fruits;
            case FoodKindDbList.FOOD_ID_Legume_Products:
                return FOOD_INDEX_Jp_Legume_Products;
            case FoodKindDbList.FOOD_ID_Soups:
                return FOOD_INDEX_Jp_Soups;
            case FoodKindDbList.FOOD_ID_Sweets:
                return FOOD_INDEX_Jp_Sweets;
            case FoodKindDbList.FOOD_ID_Snacks:
                return FOOD_INDEX_Jp_Snacks;
            case FoodKindDbList.FOOD_ID_Boiled_rice:
                return FOOD_INDEX_Jp_Boiled_rice;
            case FoodKindDbList.FOOD_ID_Dairy_Products:
                return FOOD_INDEX_Jp_Dairy_Products;
            case FoodKindDbList.FOOD_ID_Deep_fried_food:
                return FOOD_INDEX_Jp_Deep_fried_food;
            case FoodKindDbList.FOOD_ID_Noodles:
                return FOOD_INDEX_Jp_Noodles;
            case FoodKindDbList.FOOD_ID_Potatoes:
                return FOOD_INDEX_Jp_Potatoes;
            default:
                // The message holds only the rejected number, with no hint of which table rejected
                // it.
                throw new RuntimeException(String.valueOf(foodId));
        }
    }

    /**
     * Same id set as id2Index_Jp, mapped into the non-Japanese order. Example: Potatoes, id 21,
     * gives 3 here but 4 in the Japanese table.
     */
    private static int id2Index_eng(int foodId) {
        switch (foodId) {
            case FoodKindDbList.FOOD_ID_Baked_Products:
                return FOOD_INDEX_Baked_Products;
            case FoodKindDbList.FOOD_ID_Beverages:
                return FOOD_INDEX_Beverages;
            case FoodKindDbList.FOOD_ID_Vegetables:
                return FOOD_INDEX_Vegetables;
            case FoodKindDbList.FOOD_ID_Beef_Products:
                return FOOD_INDEX_Beef_Products;
            case FoodKindDbList.FOOD_ID_Pork_Products:
                return FOOD_INDEX_Pork_Products;
            case FoodKindDbList.FOOD_ID_Poultry_Products:
                return FOOD_INDEX_Poultry_Products;
            case FoodKindDbList.FOOD_ID_Breakfast_Cereals:
                return FOOD_INDEX_Breakfast_Cereals;
            case FoodKindDbList.FOOD_ID_Cereal:
                return FOOD_INDEX_Cereal;
            case FoodKindDbList.FOOD_ID_Egg_Products:
                return FOOD_INDEX_Egg_Products;
            case FoodKindDbList.FOOD_ID_Fast_Foods:
                return FOOD_INDEX_Fast_Foods;
            case FoodKindDbList.FOOD_ID_Shellfish_Products:
                return FOOD_INDEX_Shellfish_Products;
            case FoodKindDbList.FOOD_ID_Fruits:
                return FOOD_INDEX_Fruits;
            case FoodKindDbList.FOOD_ID_Legume_Products:
                return FOOD_INDEX_Legume_Products;
            case FoodKindDbList.FOOD_ID_Soups:
                return FOOD_INDEX_Soups;
            case FoodKindDbList.FOOD_ID_Sweets:
                return FOOD_INDEX_Sweets;
            case FoodKindDbList.FOOD_ID_Snacks:
                return FOOD_INDEX_Snacks;
            case FoodKindDbList.FOOD_ID_Boiled_rice:
                return FOOD_INDEX_Boiled_rice;
            case FoodKindDbList.FOOD_ID_Dairy_Products:
                return FOOD_INDEX_Dairy_Products;
            case FoodKindDbList.FOOD_ID_Deep_fried_food:
                return FOOD_INDEX_Deep_fried_food;
            case FoodKindDbList.FOOD_ID_Noodles:
                return FOOD_INDEX_Noodles;
            case FoodKindDbList.FOOD_ID_Potatoes:
                return FOOD_INDEX_Potatoes;
            default:
                throw new RuntimeException(String.valueOf(foodId));
        }
    }

    /**
     * Inverse of id2Index for the same locale. Example: index 0 gives Boiled_rice (17) for
     * Locale.JAPAN and Baked_Products (1) otherwise. Indexes below 0 or above 20 throw.
     */
    public static int index2Id(int index, Locale locale) {
        if (locale.equals(Locale.JAPAN)) {
            return index2Id_Jp(index);
        } else {
            return index2Id_eng(index);
        }
    }

    /**
     * The case labels are the Japanese position constants, so each returned id is the one
     * id2Index_Jp maps to that position.
     */
    private static int index2Id_Jp(int index) {
        switch (index) {
            case FOOD_INDEX_Jp_Baked_Products:
                return FoodKindDbList.FOOD_ID_Baked_Products;
            case FOOD_INDEX_Jp_Beverages:
                return FoodKindDbList.FOOD_ID_Beverages;
            case FOOD_INDEX_Jp_Vegetables:
                return FoodKindDbList.FOOD_ID_Vegetables;
            case FOOD_INDEX_Jp_Beef_Products:
                return FoodKindDbList.FOOD_ID_Beef_Products;
            case FOOD_INDEX_Jp_Pork_Products:
                return FoodKindDbList.FOOD_ID_Pork_Products;
            case FOOD_INDEX_Jp_Poultry_Products:
                return FoodKindDbList.FOOD_ID_Poultry_Products;
            case FOOD_INDEX_Jp_Breakfast_Cereals:
                return FoodKindDbList.FOOD_ID_Breakfast_Cereals;
            case FOOD_INDEX_Jp_Cereal:
                return FoodKindDbList.FOOD_ID_Cereal;
            case FOOD_INDEX_Jp_Egg_Products:
                return FoodKindDbList.FOOD_ID_Egg_Products;
            case FOOD_INDEX_Jp_Fast_Foods:
                return FoodKindDbList.FOOD_ID_Fast_Foods;
            case FOOD_INDEX_Jp_Shellfish_Products:
                return FoodKindDbList.FOOD_ID_Shellfish_Products;
            case FOOD_INDEX_Jp_Fruits:
                return FoodKindDbList.FOOD_ID_Fruits;
            case FOOD_INDEX_Jp_Legume_Products:
                return FoodKindDbList.FOOD_ID_Legume_Products;
            case FOOD_INDEX_Jp_Soups:
                return FoodKindDbList.FOOD_ID_Soups;
            case FOOD_INDEX_Jp_Sweets:
                return FoodKindDbList.FOOD_ID_Sweets;
            case FOOD_INDEX_Jp_Snacks:
                return FoodKindDbList.FOOD_ID_Snacks;
            case FOOD_INDEX_Jp_Boiled_rice:
                return FoodKindDbList.FOOD_ID_Boiled_rice;
            case FOOD_INDEX_Jp_Dairy_Products:
                return FoodKindDbList.FOOD_ID_Dairy_Products;
            case FOOD_INDEX_Jp_Deep_fried_food:
                return FoodKindDbList.FOOD_ID_Deep_fried_food;
            case FOOD_INDEX_Jp_Noodles:
                return FoodKindDbList.FOOD_ID_Noodles;
            case FOOD_INDEX_Jp_Potatoes:
                return FoodKindDbList.FOOD_ID_Potatoes;
            default:
                // An index outside 0 to 20 ends here with only the index as the message.
                throw new RuntimeException(String.valueOf(index));
        }
    }

    /**
     * Inverse of id2Index_eng. Example: 7 gives Deep_fried_food (19), while in the Japanese order
     * 7 gives Poultry_Products (6).
     */
    private static int index2Id_eng(int index) {
        switch (index) {
            case FOOD_INDEX_Baked_Products:
                return FoodKindDbList.FOOD_ID_Baked_Products;
            case FOOD_INDEX_Beverages:
                return FoodKindDbList.FOOD_ID_Beverages;
            case FOOD_INDEX_Vegetables:
                return FoodKindDbList.FOOD_ID_Vegetables;
            case FOOD_INDEX_Beef_Products:
                return FoodKindDbList.FOOD_ID_Beef_Products;
            case FOOD_INDEX_Pork_Products:
                return FoodKindDbList.FOOD_ID_Pork_Products;
            case FOOD_INDEX_Poultry_Products:
                return FoodKindDbList.FOOD_ID_Poultry_Products;
            case FOOD_INDEX_Breakfast_Cereals:
                return FoodKindDbList.FOOD_ID_Breakfast_Cereals;
            case FOOD_INDEX_Cereal:
                return FoodKindDbList.FOOD_ID_Cereal;
            case FOOD_INDEX_Egg_Products:
                return FoodKindDbList.FOOD_ID_Egg_Products;
            case FOOD_INDEX_Fast_Foods:
                return FoodKindDbList.FOOD_ID_Fast_Foods;
            case FOOD_INDEX_Shellfish_Products:
                return FoodKindDbList.FOOD_ID_Shellfish_Products;
            case FOOD_INDEX_Fruits:
                return FoodKindDbList.FOOD_ID_Fruits;
            case FOOD_INDEX_Legume_Products:
                return FoodKindDbList.FOOD_ID_Legume_Products;
            case FOOD_INDEX_Soups:
                return FoodKindDbList.FOOD_ID_Soups;
            case FOOD_INDEX_Sweets:
                return FoodKindDbList.FOOD_ID_Sweets;
            case FOOD_INDEX_Snacks:
                return FoodKindDbList.FOOD_ID_Snacks;
            case FOOD_INDEX_Boiled_rice:
                return FoodKindDbList.FOOD_ID_Boiled_rice;
            case FOOD_INDEX_Dairy_Products:
                return FoodKindDbList.FOOD_ID_Dairy_Products;
            case FOOD_INDEX_Deep_fried_food:
                return FoodKindDbList.FOOD_ID_Deep_fried_food;
            case FOOD_INDEX_Noodles:
                return FoodKindDbList.FOOD_ID_Noodles;
            case FOOD_INDEX_Potatoes:
                return FoodKindDbList.FOOD_ID_Potatoes;
            default:
                // Reached for any index outside 0 to 20, just as in the Japanese table.
                throw new RuntimeException(String.valueOf(index));
        }
    }

    /**
     * Unlike the static converters, this is an instance method. It builds a new ArrayList of all
     * 21 ids on every call. The list order follows neither position table: Breakfast_Cereals is
     * eighth here but sits at index 8 in the non-Japanese order, and Deep_fried_food comes last. A
     * position in this list is therefore not an index for index2Id.
     */
    public List<Integer> ids() {
        List<Integer> result = new ArrayList<Integer>();
        result.add(FoodKindDbList.FOOD_ID_Baked_Products);
        result.add(FoodKindDbList.FOOD_ID_Beverages);
        result.add(FoodKindDbList.FOOD_ID_Vegetables);
        result.add(FoodKindDbList.FOOD_ID_Potatoes);
        result.add(FoodKindDbList.FOOD_ID_Beef_Products);
        result.add(FoodKindDbList.FOOD_ID_Pork_Products);
        result.add(FoodKindDbList.FOOD_ID_Poultry_Products);
        result.add(FoodKindDbList.FOOD_ID_Breakfast_Cereals);
        result.add(FoodKindDbList.FOOD_ID_Noodles);
        result.add(FoodKindDbList.FOOD_ID_Cereal);
        result.add(FoodKindDbList.FOOD_ID_Egg_Products);
        result.add(FoodKindDbList.FOOD_ID_Fast_Foods);
        result.add(FoodKindDbList.FOOD_ID_Shellfish_Products);
        result.add(FoodKindDbList.FOOD_ID_Fruits);
        result.add(FoodKindDbList.FOOD_ID_Legume_Products);
        result.add(FoodKindDbList.FOOD_ID_Soups);
        result.add(FoodKindDbList.FOOD_ID_Sweets);
        result.add(FoodKindDbList.FOOD_ID_Snacks);
        result.add(FoodKindDbList.FOOD_ID_Boiled_rice);
        result.add(FoodKindDbList.FOOD_ID_Dairy_Products);
        result.add(FoodKindDbList.FOOD_ID_Deep_fried_food);
        return result;
    }
}
