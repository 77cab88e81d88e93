/*
 * Defines a fixed palette of libGDX Color values, with helpers that build new colors from it. Each
 * channel is written as a 0–255 integer over 255f, which gives a float from 0 to 1. The static
 * initializer fills colorsByName, a map from ColorNames to Color that keeps insertion order. Where
 * a public constant field exists, the map holds that same instance; every other entry is a fresh
 * Color. createGradient and withAlpha return newly created Color objects. getAllSolid returns the
 * map's own instances, so mutating a Color it returns also changes the palette entry and any
 * constant field that shares that instance.
 */
package de.belladex.hasi;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.OrderedMap;

/**
 * Holds only static members. The Color fields are final references, but libGDX Color has public
 * mutable r, g, b and a fields. A caller that runs set, mul or lerp on White, for example, changes
 * it for every user, and also changes colorsByName.get(ColorNames.WHITE), since both point at one
 * object. Call cpy() before changing a palette color. The static block reads the Color fields
 * declared above it, and Java runs static initializers in text order, so those declarations must
 * stay above the block.
 */
public final class DefinedColors {
    /**
     * Keys of colorsByName. The static block inserts entries in the same order as this
     * declaration, from WHITE through BLACK, so iterating colorsByName.orderedKeys() follows this
     * list. TRANSPARENTBLACK and TRANSPARENTWHITE are the exception: they are never put into
     * colorsByName, so colorsByName.get on either one returns null. The TransparentBlack and
     * TransparentWhite fields hold those two colors instead.
     */
    public enum ColorNames {
        /**
         * The first group is the near-white colors. colorsByName stores them first, so getAllSolid
         * also returns them first.
         */
        WHITE, SNOW, HONEYDEW, MINTCREAM, AZURE, ALICEBLUE, GHOSTWHITE, WHITESMOKE, SEASHELL, BEIGE, OLDLACE,
        FLORALWHITE, IVORY, ANTIQUEWHITE, LINEN, LAVENDERBLUSH, MISTYROSE,
        /**
         * The reds run from INDIANRED to DARKRED, and PINK starts the pink group. The categories
         * table splits them the same way: the first eight go to CategoryNames.RED and the next six
         * to CategoryNames.PINK.
         */
        INDIANRED, LIGHTCORAL, SALMON, DARKSALMON, RED, CRIMSON, FIREBRICK, DARKRED, PINK,
        LIGHTPINK, HOTPINK, DEEPPINK, MEDIUMVIOLETRED, PALEVIOLETRED, LIGHTSALMON, CORAL, TOMATO, ORANGERED,
        DARKORANGE, ORANGE, GOLD, YELLOW, LIGHTYELLOW, LEMONCHIFFON, LIGHTGOLDENRODYELLOW, PAPAYAWHIP, MOCCASIN,
        PEACHPUFF, PALEGOLDENROD, KHAKI, DARKKHAKI, LAVENDER, THISTLE, PLUM, VIOLET, ORCHID, MAGENTA,
        MEDIUMORCHID, MEDIUMPURPLE, BLUEVIOLET, DARKVIOLET, DARKORCHID, DARKMAGENTA, PURPLE, INDIGO, DARKSLATEBLUE,
        SLATEBLUE, MEDIUMSLATEBLUE, GREENYELLOW, CHARTREUSE, LAWNGREEN, LIME, LIMEGREEN, PALEGREEN, LIGHTGREEN,
        MEDIUMSPRINGGREEN, SPRINGGREEN, MEDIUMSEAGREEN, SEAGREEN, FORESTGREEN, GREEN, DARKGREEN, YELLOWGREEN,
        OLIVEDRAB, OLIVE, DARKOLIVEGREEN, MEDIUMAQUAMARINE, DARKSEAGREEN, LIGHTSEAGREEN, DARKCYAN, TEAL,
        CYAN, LIGHTCYAN, PALETURQUOISE, AQUAMARINE, TURQUOISE, MEDIUMTURQUOISE, DARKTURQUOISE, CADETBLUE,
        STEELBLUE, LIGHTSTEELBLUE, POWDERBLUE, LIGHTBLUE, SKYBLUE, LIGHTSKYBLUE, DEEPSKYBLUE, DODGERBLUE,
        CORNFLOWERBLUE, ROYALBLUE, BLUE, MEDIUMBLUE, DARKBLUE, NAVY, MIDNIGHTBLUE, CORNSILK, BLANCHEDALMOND, BISQUE,
        NAVAJOWHITE, WHEAT, BURLYWOOD, TAN, ROSYBROWN, SANDYBROWN, GOLDENROD, DARKGOLDENROD, PERU, CHOCOLATE,
        SADDLEBROWN, SIENNA, BROWN, MAROON,
        /**
         * In colorsByName the plain grays GAINSBORO to GRAY14 get channel values 220, 211, 192,
         * 169, 148, 128, 105, 92, 64 and 36. This declaration therefore runs from light to dark,
         * and the slate grays and BLACK follow.
         */
        GAINSBORO, LIGHTGRAY, SILVER, DARKGRAY, GRAY58, GRAY, DIMGRAY, GRAY36, GRAY25, GRAY14, LIGHTSLATEGRAY, SLATEGRAY, DARKSLATEGRAY, BLACK,
        /**
         * These two names have entries in the display-name and category tables but none in
         * colorsByName.
         */
        TRANSPARENTBLACK, TRANSPARENTWHITE
    }

    /**
     * Values of the local categories table in the static block. Several ColorNames share one
     * category. For example, CRIMSON and FIREBRICK both map to RED, and BLACK maps to GRAY rather
     * than to a category of its own.
     */
    public enum CategoryNames {
        RED, PINK, ORANGE, YELLOW, PURPLE, GREEN, BLUE, BROWN, WHITE, GRAY
    }

    /**
     * Each value is an integer divided by 255f. Java promotes the int to float, so 139 / 255f is
     * about 0.545 rather than 0, and 255 / 255f is exactly 1.0f. All of these have alpha 255 /
     * 255f except TransparentBlack and TransparentWhite, which have alpha 0. The static block
     * stores many of these instances directly in colorsByName, for example Red under
     * ColorNames.RED.
     */
    public static final Color
            White = new Color(255 / 255f, 255 / 255f, 255 / 255f, 255 / 255f),

    MistyRose = new Color(255 / 255f, 228 / 255f, 225 / 255f, 255 / 255f),

    Red = new Color(255 / 255f, 0 / 255f, 0 / 255f, 255 / 255f),
    DarkRed = new Color(139 / 255f, 0 / 255f, 0 / 255f, 255 / 255f),

    LightPink = new Color(255 / 255f, 182 / 255f, 193 / 255f, 255 / 255f),
    HotPink = new Color(255 / 255f, 105 / 255f, 180 / 255f, 255 / 255f),
    MediumVioletRed = new Color(199 / 255f, 21 / 255f, 133 / 255f, 255 / 255f),

    OrangeRed = new Color(255 / 255f, 69 / 255f, 0 / 255f, 255 / 255f),
    DarkOrange = new Color(255 / 255f, 140 / 255f, 0 / 255f, 255 / 255f),
    Gold = new Color(255 / 255f, 215 / 255f, 0 / 255f, 255 / 255f),
    Yellow = new Color(255 / 255f, 255 / 255f, 0 / 255f, 255 / 255f),
    LightYellow = new Color(255 / 255f, 255 / 255f, 224 / 255f, 255 / 255f),

    PaleGoldenrod = new Color(238 / 255f, 232 / 255f, 170 / 255f, 255 / 255f),
    Khaki = new Color(240 / 255f, 230 / 255f, 140 / 255f, 255 / 255f),

    Thistle = new Color(216 / 255f, 191 / 255f, 216 / 255f, 255 / 255f),
    Violet = new Color(238 / 255f, 130 / 255f, 238 / 255f, 255 / 255f),
    Magenta = new Color(255 / 255f, 0 / 255f, 255 / 255f, 255 / 255f),
    MediumOrchid = new Color(186 / 255f, 85 / 255f, 211 / 255f, 255 / 255f),

    BlueViolet = new Color(138 / 255f, 43 / 255f, 226 / 255f, 255 / 255f),
    Indigo = new Color(75 / 255f, 0 / 255f, 130 / 255f, 255 / 255f),

    GreenYellow = new Color(173 / 255f, 255 / 255f, 47 / 255f, 255 / 255f),
    Lime = new Color(0 / 255f, 255 / 255f, 0 / 255f, 255 / 255f),
    MediumSpringGreen = new Color(0 / 255f, 250 / 255f, 154 / 255f, 255 / 255f),
    MediumSeaGreen = new Color(60 / 255f, 179 / 255f, 113 / 255f, 255 / 255f),

    Green = new Color(0 / 255f, 128 / 255f, 0 / 255f, 255 / 255f),
    Olive = new Color(128 / 255f, 128 / 255f, 0 / 255f, 255 / 255f),

    Cyan = new Color(0 / 255f, 255 / 255f, 255 / 255f, 255 / 255f),
    PaleTurquoise = new Color(175 / 255f, 238 / 255f, 238 / 255f, 255 / 255f),
    Aquamarine = new Color(127 / 255f, 255 / 255f, 212 / 255f, 255 / 255f),

    CadetBlue = new Color(95 / 255f, 158 / 255f, 160 / 255f, 255 / 255f),
    LightSkyBlue = new Color(135 / 255f, 206 / 255f, 250 / 255f, 255 / 255f),
    DeepSkyBlue = new Color(0 / 255f, 191 / 255f, 255 / 255f, 255 / 255f),
    DodgerBlue = new Color(30 / 255f, 144 / 255f, 255 / 255f, 255 / 255f),

    CornflowerBlue = new Color(100 / 255f, 149 / 255f, 237 / 255f, 255 / 255f),

    RoyalBlue = new Color(65 / 255f, 105 / 255f, 225 / 255f, 255 / 255f),
    Blue = new Color(0 / 255f, 0 / 255f, 255 / 255f, 255 / 255f),
    Navy  = new Color(0 / 255f, 0 / 255f, 128 / 255f, 255 / 255f),

    Wheat = new Color(245 / 255f, 222 / 255f, 179 / 255f, 255 / 255f),
    SandyBrown = new Color(244 / 255f, 164 / 255f, 96 / 255f, 255 / 255f),
    Goldenrod = new Color(218 / 255f, 165 / 255f, 32 / 255f, 255 / 255f),
    DarkGoldenrod = new Color(184 / 255f, 134 / 255f, 11 / 255f, 255 / 255f),
    Peru = new Color(205 / 255f, 133 / 255f, 63 / 255f, 255 / 255f),
    Chocolate = new Color(210 / 255f, 105 / 255f, 30 / 255f, 255 / 255f),
    SaddleBrown = new Color(139 / 255f, 69 / 255f, 19 / 255f, 255 / 255f),
    Sienna = new Color(160 / 255f, 82 / 255f, 45 / 255f, 255 / 255f),
    Brown = new Color(165 / 255f, 42 / 255f, 42 / 255f, 255 / 255f),
    Maroon = new Color(128 / 255f, 0 / 255f, 0 / 255f, 255 / 255f),


    Silver = new Color(192 / 255f, 192 / 255f, 192 / 255f, 255 / 255f),
    Gray25 = new Color(64 / 255f, 64 / 255f, 64 / 255f, 255 / 255f),
    SlateGray = new Color(112 / 255f, 128 / 255f, 144 / 255f, 255 / 255f),
    DarkSlateGray = new Color(47 / 255f, 79 / 255f, 79 / 255f, 255 / 255f),

    Black = new Color(0 / 255f, 0 / 255f, 0 / 255f, 255 / 255f),

    TransparentBlack = new Color(0 / 255f, 0 / 255f, 0 / 255f, 0 / 255f),
    TransparentWhite = new Color(255 / 255f, 255 / 255f, 255 / 255f, 0 / 255f);

    /**
     * The sea of the water shader background, per level: deep blues and teals that turn towards
     * purple and gold at the high levels. Not part of colorsByName.
     */
    public static final Color
            LEVEL1_BACKGROUND = new Color(10 / 255f, 40 / 255f, 90 / 255f, 255 / 255f),
    LEVEL2_BACKGROUND = new Color(8 / 255f, 52 / 255f, 96 / 255f, 255 / 255f),
    LEVEL3_BACKGROUND = new Color(6 / 255f, 64 / 255f, 98 / 255f, 255 / 255f),
    LEVEL4_BACKGROUND = new Color(0 / 255f, 90 / 255f, 110 / 255f, 255 / 255f),
    LEVEL5_BACKGROUND = new Color(0 / 255f, 76 / 255f, 84 / 255f, 255 / 255f),
    LEVEL7_BACKGROUND = new Color(20 / 255f, 60 / 255f, 120 / 255f, 255 / 255f),
    LEVEL8_BACKGROUND = new Color(40 / 255f, 40 / 255f, 120 / 255f, 255 / 255f),
    LEVEL9_BACKGROUND = new Color(60 / 255f, 30 / 255f, 110 / 255f, 255 / 255f),
    LEVEL10_BACKGROUND = new Color(80 / 255f, 30 / 255f, 100 / 255f, 255 / 255f),
    LEVEL11_BACKGROUND = new Color(50 / 255f, 20 / 255f, 70 / 255f, 255 / 255f),
    LEVEL12_BACKGROUND = new Color(60 / 255f, 40 / 255f, 20 / 255f, 255 / 255f),

    WAVES = new Color(64 / 255f, 164 / 255f, 223 / 255f, 255 / 255f),
    LEVEL2_WAVES = new Color(72 / 255f, 180 / 255f, 220 / 255f, 255 / 255f),
    LEVEL3_WAVES = new Color(64 / 255f, 200 / 255f, 210 / 255f, 255 / 255f),
    LEVEL4_WAVES = new Color(80 / 255f, 220 / 255f, 200 / 255f, 255 / 255f),
    LEVEL5_WAVES = new Color(64 / 255f, 224 / 255f, 208 / 255f, 255 / 255f),
    LEVEL6_WAVES = new Color(100 / 255f, 180 / 255f, 240 / 255f, 255 / 255f),
    LEVEL7_WAVES = new Color(120 / 255f, 160 / 255f, 240 / 255f, 255 / 255f),
    LEVEL8_WAVES = new Color(150 / 255f, 130 / 255f, 230 / 255f, 255 / 255f),
    LEVEL12_WAVES = new Color(255 / 255f, 200 / 255f, 80 / 255f, 255 / 255f),

    WATER_TINT = new Color(120 / 255f, 200 / 255f, 255 / 255f, 255 / 255f);

    /**
     * Filled once in the static block and never reassigned. Its keys come in ColorNames
     * declaration order, WHITE through BLACK. Because OrderedMap keeps insertion order,
     * orderedKeys().get(i) gives the i-th key in that sequence, and getAllSolid relies on this.
     * The map is public and mutable, so a put or remove from outside changes what getAllSolid
     * returns and in what order.
     */
    public static final OrderedMap<ColorNames, Color> colorsByName;

    static {
        // Maps each ColorNames to a spaced, capitalized label such as "Medium Violet Red". It is a
        // local variable of the static block. ObjectMap keeps no insertion order, so the order of
        // the puts below does not affect lookups. The capacity comes from the enum length, which
        // is the number of entries put here.
        ObjectMap<ColorNames, String> displayNames = new ObjectMap<ColorNames, String>(ColorNames.values().length);
        // The labels start with the reds here, while the whites come first in the enum.
        displayNames.put(ColorNames.INDIANRED, "Indian Red");
        displayNames.put(ColorNames.LIGHTCORAL, "Light Coral");
        displayNames.put(ColorNames.SALMON, "Salmon");
        displayNames.put(ColorNames.DARKSALMON, "Dark Salmon");
        displayNames.put(ColorNames.RED, "Red");
        displayNames.put(ColorNames.CRIMSON, "Crimson");
        displayNames.put(ColorNames.FIREBRICK, "Fire Brick");
        displayNames.put(ColorNames.DARKRED, "Dark Red");
        displayNames.put(ColorNames.PINK, "Pink");
        displayNames.put(ColorNames.LIGHTPINK, "Light Pink");
        displayNames.put(ColorNames.HOTPINK, "Hot Pink");
        displayNames.put(ColorNames.DEEPPINK, "Deep Pink");
        displayNames.put(ColorNames.MEDIUMVIOLETRED, "Medium Violet Red");
        displayNames.put(ColorNames.PALEVIOLETRED, "Pale Violet Red");
        displayNames.put(ColorNames.LIGHTSALMON, "Light Salmon");
        displayNames.put(ColorNames.CORAL, "Coral");
        displayNames.put(ColorNames.TOMATO, "Tomato");
        displayNames.put(ColorNames.ORANGERED, "Orange Red");
        displayNames.put(ColorNames.DARKORANGE, "Dark Orange");
        displayNames.put(ColorNames.ORANGE, "Orange");
        displayNames.put(ColorNames.GOLD, "Gold");
        displayNames.put(ColorNames.YELLOW, "Yellow");
        displayNames.put(ColorNames.LIGHTYELLOW, "Light Yellow");
        displayNames.put(ColorNames.LEMONCHIFFON, "Lemon Chiffon");
        displayNames.put(ColorNames.LIGHTGOLDENRODYELLOW, "Light Goldenrod Yellow");
        displayNames.put(ColorNames.PAPAYAWHIP, "Papaya Whip");
        displayNames.put(ColorNames.MOCCASIN, "Moccasin");
        displayNames.put(ColorNames.PEACHPUFF, "Peach Puff");
        displayNames.put(ColorNames.PALEGOLDENROD, "Pale Goldenrod");
        displayNames.put(ColorNames.KHAKI, "Khaki");
        displayNames.put(ColorNames.DARKKHAKI, "Dark Khaki");
        displayNames.put(ColorNames.LAVENDER, "Lavender");
        displayNames.put(ColorNames.THISTLE, "Thistle");
        displayNames.put(ColorNames.PLUM, "Plum");
        displayNames.put(ColorNames.VIOLET, "Violet");
        displayNames.put(ColorNames.ORCHID, "Orchid");
        displayNames.put(ColorNames.MAGENTA, "Magenta");
        displayNames.put(ColorNames.MEDIUMORCHID, "Medium Orchid");
        displayNames.put(ColorNames.MEDIUMPURPLE, "Medium Purple");
        displayNames.put(ColorNames.BLUEVIOLET, "Blue Violet");
        displayNames.put(ColorNames.DARKVIOLET, "Dark Violet");
        displayNames.put(ColorNames.DARKORCHID, "Dark Orchid");
        displayNames.put(ColorNames.DARKMAGENTA, "Dark Magenta");
        displayNames.put(ColorNames.PURPLE, "Purple");
        displayNames.put(ColorNames.INDIGO, "Indigo");
        displayNames.put(ColorNames.DARKSLATEBLUE, "Dark Slate Blue");
        displayNames.put(ColorNames.SLATEBLUE, "Slate Blue");
        displayNames.put(ColorNames.MEDIUMSLATEBLUE, "Medium Slate Blue");
        displayNames.put(ColorNames.GREENYELLOW, "Green Yellow");
        displayNames.put(ColorNames.CHARTREUSE, "Chartreuse");
        displayNames.put(ColorNames.LAWNGREEN, "Lawn Green");
        displayNames.put(ColorNames.LIME, "Lime");
        displayNames.put(ColorNames.LIMEGREEN, "Lime Green");
        displayNames.put(ColorNames.PALEGREEN, "Pale Green");
        displayNames.put(ColorNames.LIGHTGREEN, "Light Green");
        displayNames.put(ColorNames.MEDIUMSPRINGGREEN, "Medium Spring Green");
        displayNames.put(ColorNames.SPRINGGREEN, "Spring Green");
        displayNames.put(ColorNames.MEDIUMSEAGREEN, "Medium Sea Green");
        displayNames.put(ColorNames.SEAGREEN, "Sea Green");
        displayNames.put(ColorNames.FORESTGREEN, "Forest Green");
        displayNames.put(ColorNames.GREEN, "Green");
        displayNames.put(ColorNames.DARKGREEN, "Dark Green");
        displayNames.put(ColorNames.YELLOWGREEN, "Yellow Green");
        displayNames.put(ColorNames.OLIVEDRAB, "Olive Drab");
        displayNames.put(ColorNames.OLIVE, "Olive");
        displayNames.put(ColorNames.DARKOLIVEGREEN, "Dark Olive Green");
        displayNames.put(ColorNames.MEDIUMAQUAMARINE, "Medium Aquamarine");
        displayNames.put(ColorNames.DARKSEAGREEN, "Dark Sea Green");
        displayNames.put(ColorNames.LIGHTSEAGREEN, "Light Sea Green");
        displayNames.put(ColorNames.DARKCYAN, "Dark Cyan");
        displayNames.put(ColorNames.TEAL, "Teal");
        displayNames.put(ColorNames.CYAN, "Cyan");
        displayNames.put(ColorNames.LIGHTCYAN, "Light Cyan");
        displayNames.put(ColorNames.PALETURQUOISE, "Pale Turquoise");
        displayNames.put(ColorNames.AQUAMARINE, "Aquamarine");
        displayNames.put(ColorNames.TURQUOISE, "Turquoise");
        displayNames.put(ColorNames.MEDIUMTURQUOISE, "Medium Turquoise");
        displayNames.put(ColorNames.DARKTURQUOISE, "Dark Turquoise");
        displayNames.put(ColorNames.CADETBLUE, "Cadet Blue");
        displayNames.put(ColorNames.STEELBLUE, "Steel Blue");
        displayNames.put(ColorNames.LIGHTSTEELBLUE, "Light Steel Blue");
        displayNames.put(ColorNames.POWDERBLUE, "Powder Blue");
        displayNames.put(ColorNames.LIGHTBLUE, "Light Blue");
        displayNames.put(ColorNames.SKYBLUE, "Sky Blue");
        displayNames.put(ColorNames.LIGHTSKYBLUE, "Light Sky Blue");
        displayNames.put(ColorNames.DEEPSKYBLUE, "Deep Sky Blue");
        displayNames.put(ColorNames.DODGERBLUE, "Dodger Blue");
        displayNames.put(ColorNames.CORNFLOWERBLUE, "Cornflower Blue");
        displayNames.put(ColorNames.ROYALBLUE, "Royal Blue");
        displayNames.put(ColorNames.BLUE, "Blue");
        displayNames.put(ColorNames.MEDIUMBLUE, "Medium Blue");
        displayNames.put(ColorNames.DARKBLUE, "Dark Blue");
        displayNames.put(ColorNames.NAVY, "Navy");
        displayNames.put(ColorNames.MIDNIGHTBLUE, "Midnight Blue");
        displayNames.put(ColorNames.CORNSILK, "Cornsilk");
        displayNames.put(ColorNames.BLANCHEDALMOND, "Blanched Almond");
        displayNames.put(ColorNames.BISQUE, "Bisque");
        displayNames.put(ColorNames.NAVAJOWHITE, "Navajo White");
        displayNames.put(ColorNames.WHEAT, "Wheat");
        displayNames.put(ColorNames.BURLYWOOD, "Burly Wood");
        displayNames.put(ColorNames.TAN, "Tan");
        displayNames.put(ColorNames.ROSYBROWN, "Rosy Brown");
        displayNames.put(ColorNames.SANDYBROWN, "Sandy Brown");
        displayNames.put(ColorNames.GOLDENROD, "Goldenrod");
        displayNames.put(ColorNames.DARKGOLDENROD, "Dark Goldenrod");
        displayNames.put(ColorNames.PERU, "Peru");
        displayNames.put(ColorNames.CHOCOLATE, "Chocolate");
        displayNames.put(ColorNames.SADDLEBROWN, "Saddle Brown");
        displayNames.put(ColorNames.SIENNA, "Sienna");
        displayNames.put(ColorNames.BROWN, "Brown");
        displayNames.put(ColorNames.MAROON, "Maroon");
        // The near-white labels come after the browns in this table, and their keys are the names
        // that come first in ColorNames.
        displayNames.put(ColorNames.WHITE, "White");
        displayNames.put(ColorNames.SNOW, "Snow");
        displayNames.put(ColorNames.HONEYDEW, "Honeydew");
        displayNames.put(ColorNames.MINTCREAM, "Mint Cream");
        displayNames.put(ColorNames.AZURE, "Azure");
        displayNames.put(ColorNames.ALICEBLUE, "Alice Blue");
        displayNames.put(ColorNames.GHOSTWHITE, "Ghost White");
        displayNames.put(ColorNames.WHITESMOKE, "White Smoke");
        displayNames.put(ColorNames.SEASHELL, "Seashell");
        displayNames.put(ColorNames.BEIGE, "Beige");
        displayNames.put(ColorNames.OLDLACE, "Old Lace");
        displayNames.put(ColorNames.FLORALWHITE, "Floral White");
        displayNames.put(ColorNames.IVORY, "Ivory");
        displayNames.put(ColorNames.ANTIQUEWHITE, "Antique White");
        displayNames.put(ColorNames.LINEN, "Linen");
        displayNames.put(ColorNames.LAVENDERBLUSH, "Lavender Blush");
        displayNames.put(ColorNames.MISTYROSE, "Misty Rose");
        displayNames.put(ColorNames.GAINSBORO, "Gainsboro");
        displayNames.put(ColorNames.LIGHTGRAY, "Light Gray");
        displayNames.put(ColorNames.SILVER, "Silver");
        displayNames.put(ColorNames.DARKGRAY, "Dark Gray");
        displayNames.put(ColorNames.GRAY, "Gray");
        // Numeric gray names keep their digits in the label, with no space, so GRAY58 reads
        // "Gray58", unlike "Dim Gray".
        displayNames.put(ColorNames.GRAY58, "Gray58");
        displayNames.put(ColorNames.DIMGRAY, "Dim Gray");
        displayNames.put(ColorNames.GRAY36, "Gray36");
        displayNames.put(ColorNames.GRAY25, "Gray25");
        displayNames.put(ColorNames.GRAY14, "Gray14");
        displayNames.put(ColorNames.LIGHTSLATEGRAY, "Light Slate Gray");
        displayNames.put(ColorNames.SLATEGRAY, "Slate Gray");
        displayNames.put(ColorNames.DARKSLATEGRAY, "Dark Slate Gray");
        displayNames.put(ColorNames.BLACK, "Black");
        // Both transparent names get labels here, although colorsByName has no entry for them.
        displayNames.put(ColorNames.TRANSPARENTBLACK, "Transparent Black");
        displayNames.put(ColorNames.TRANSPARENTWHITE, "Transparent White");

        // Assigns each color name to one CategoryNames group. Unlike displayNames this is an
        // OrderedMap, so iterating it follows the order of the puts below: reds, pinks, oranges,
        // yellows, purples, greens, blues, browns, whites, grays. Like displayNames, it is a local
        // variable of the static block.
        OrderedMap<ColorNames, CategoryNames> categories = new OrderedMap<ColorNames, CategoryNames>(ColorNames.values().length);
        categories.put(ColorNames.INDIANRED, CategoryNames.RED);
        categories.put(ColorNames.LIGHTCORAL, CategoryNames.RED);
        categories.put(ColorNames.SALMON, CategoryNames.RED);
        categories.put(ColorNames.DARKSALMON, CategoryNames.RED);
        categories.put(ColorNames.RED, CategoryNames.RED);
        categories.put(ColorNames.CRIMSON, CategoryNames.RED);
        categories.put(ColorNames.FIREBRICK, CategoryNames.RED);
        categories.put(ColorNames.DARKRED, CategoryNames.RED);
        categories.put(ColorNames.PINK, CategoryNames.PINK);
        categories.put(ColorNames.LIGHTPINK, CategoryNames.PINK);
        categories.put(ColorNames.HOTPINK, CategoryNames.PINK);
        categories.put(ColorNames.DEEPPINK, CategoryNames.PINK);
        categories.put(ColorNames.MEDIUMVIOLETRED, CategoryNames.PINK);
        categories.put(ColorNames.PALEVIOLETRED, CategoryNames.PINK);
        // LIGHTSALMON counts as ORANGE, while SALMON and DARKSALMON above count as RED.
        categories.put(ColorNames.LIGHTSALMON, CategoryNames.ORANGE);
        categories.put(ColorNames.CORAL, CategoryNames.ORANGE);
        categories.put(ColorNames.TOMATO, CategoryNames.ORANGE);
        categories.put(ColorNames.ORANGERED, CategoryNames.ORANGE);
        categories.put(ColorNames.DARKORANGE, CategoryNames.ORANGE);
        categories.put(ColorNames.ORANGE, CategoryNames.ORANGE);
        // GOLD through DARKKHAKI go under YELLOW, including pale tones such as PAPAYAWHIP and
        // MOCCASIN.
        categories.put(ColorNames.GOLD, CategoryNames.YELLOW);
        categories.put(ColorNames.YELLOW, CategoryNames.YELLOW);
        categories.put(ColorNames.LIGHTYELLOW, CategoryNames.YELLOW);
        categories.put(ColorNames.LEMONCHIFFON, CategoryNames.YELLOW);
        categories.put(ColorNames.LIGHTGOLDENRODYELLOW, CategoryNames.YELLOW);
        categories.put(ColorNames.PAPAYAWHIP, CategoryNames.YELLOW);
        categories.put(ColorNames.MOCCASIN, CategoryNames.YELLOW);
        categories.put(ColorNames.PEACHPUFF, CategoryNames.YELLOW);
        categories.put(ColorNames.PALEGOLDENROD, CategoryNames.YELLOW);
        categories.put(ColorNames.KHAKI, CategoryNames.YELLOW);
        categories.put(ColorNames.DARKKHAKI, CategoryNames.YELLOW);
        categories.put(ColorNames.LAVENDER, CategoryNames.PURPLE);
        categories.put(ColorNames.THISTLE, CategoryNames.PURPLE);
        categories.put(ColorNames.PLUM, CategoryNames.PURPLE);
        categories.put(ColorNames.VIOLET, CategoryNames.PURPLE);
        categories.put(ColorNames.ORCHID, CategoryNames.PURPLE);
        categories.put(ColorNames.MAGENTA, CategoryNames.PURPLE);
        categories.put(ColorNames.MEDIUMORCHID, CategoryNames.PURPLE);
        categories.put(ColorNames.MEDIUMPURPLE, CategoryNames.PURPLE);
        categories.put(ColorNames.BLUEVIOLET, CategoryNames.PURPLE);
        categories.put(ColorNames.DARKVIOLET, CategoryNames.PURPLE);
        categories.put(ColorNames.DARKORCHID, CategoryNames.PURPLE);
        categories.put(ColorNames.DARKMAGENTA, CategoryNames.PURPLE);
        categories.put(ColorNames.PURPLE, CategoryNames.PURPLE);
        categories.put(ColorNames.INDIGO, CategoryNames.PURPLE);
        // DARKSLATEBLUE, SLATEBLUE and MEDIUMSLATEBLUE count as PURPLE, not BLUE.
        categories.put(ColorNames.DARKSLATEBLUE, CategoryNames.PURPLE);
        categories.put(ColorNames.SLATEBLUE, CategoryNames.PURPLE);
        categories.put(ColorNames.MEDIUMSLATEBLUE, CategoryNames.PURPLE);
        categories.put(ColorNames.GREENYELLOW, CategoryNames.GREEN);
        categories.put(ColorNames.CHARTREUSE, CategoryNames.GREEN);
        categories.put(ColorNames.LAWNGREEN, CategoryNames.GREEN);
        categories.put(ColorNames.LIME, CategoryNames.GREEN);
        categories.put(ColorNames.LIMEGREEN, CategoryNames.GREEN);
        categories.put(ColorNames.PALEGREEN, CategoryNames.GREEN);
        categories.put(ColorNames.LIGHTGREEN, CategoryNames.GREEN);
        categories.put(ColorNames.MEDIUMSPRINGGREEN, CategoryNames.GREEN);
        categories.put(ColorNames.SPRINGGREEN, CategoryNames.GREEN);
        categories.put(ColorNames.MEDIUMSEAGREEN, CategoryNames.GREEN);
        categories.put(ColorNames.SEAGREEN, CategoryNames.GREEN);
        categories.put(ColorNames.FORESTGREEN, CategoryNames.GREEN);
        categories.put(ColorNames.GREEN, CategoryNames.GREEN);
        categories.put(ColorNames.DARKGREEN, CategoryNames.GREEN);
        categories.put(ColorNames.YELLOWGREEN, CategoryNames.GREEN);
        categories.put(ColorNames.OLIVEDRAB, CategoryNames.GREEN);
        categories.put(ColorNames.OLIVE, CategoryNames.GREEN);
        categories.put(ColorNames.DARKOLIVEGREEN, CategoryNames.GREEN);
        categories.put(ColorNames.MEDIUMAQUAMARINE, CategoryNames.GREEN);
        categories.put(ColorNames.DARKSEAGREEN, CategoryNames.GREEN);
        categories.put(ColorNames.LIGHTSEAGREEN, CategoryNames.GREEN);
        // DARKCYAN and TEAL are filed under GREEN, while CYAN and the turquoise shades below are
        // filed under BLUE.
        categories.put(ColorNames.DARKCYAN, CategoryNames.GREEN);
        categories.put(ColorNames.TEAL, CategoryNames.GREEN);
        categories.put(ColorNames.CYAN, CategoryNames.BLUE);
        categories.put(ColorNames.LIGHTCYAN, CategoryNames.BLUE);
        categories.put(ColorNames.PALETURQUOISE, CategoryNames.BLUE);
        categories.put(ColorNames.AQUAMARINE, CategoryNames.BLUE);
        categories.put(ColorNames.TURQUOISE, CategoryNames.BLUE);
        categories.put(ColorNames.MEDIUMTURQUOISE, CategoryNames.BLUE);
        categories.put(ColorNames.DARKTURQUOISE, CategoryNames.BLUE);
        categories.put(ColorNames.CADETBLUE, CategoryNames.BLUE);
        categories.put(ColorNames.STEELBLUE, CategoryNames.BLUE);
        categories.put(ColorNames.LIGHTSTEELBLUE, CategoryNames.BLUE);
        categories.put(ColorNames.POWDERBLUE, CategoryNames.BLUE);
        categories.put(ColorNames.LIGHTBLUE, CategoryNames.BLUE);
        categories.put(ColorNames.SKYBLUE, CategoryNames.BLUE);
        categories.put(ColorNames.LIGHTSKYBLUE, CategoryNames.BLUE);
        categories.put(ColorNames.DEEPSKYBLUE, CategoryNames.BLUE);
        categories.put(ColorNames.DODGERBLUE, CategoryNames.BLUE);
        categories.put(ColorNames.CORNFLOWERBLUE, CategoryNames.BLUE);
        categories.put(ColorNames.ROYALBLUE, CategoryNames.BLUE);
        categories.put(ColorNames.BLUE, CategoryNames.BLUE);
        categories.put(ColorNames.MEDIUMBLUE, CategoryNames.BLUE);
        categories.put(ColorNames.DARKBLUE, CategoryNames.BLUE);
        categories.put(ColorNames.NAVY, CategoryNames.BLUE);
        categories.put(ColorNames.MIDNIGHTBLUE, CategoryNames.BLUE);
        // Light tones such as CORNSILK and BISQUE count as BROWN, next to SADDLEBROWN and MAROON,
        // not as WHITE.
        categories.put(ColorNames.CORNSILK, CategoryNames.BROWN);
        categories.put(ColorNames.BLANCHEDALMOND, CategoryNames.BROWN);
        categories.put(ColorNames.BISQUE, CategoryNames.BROWN);
        categories.put(ColorNames.NAVAJOWHITE, CategoryNames.BROWN);
        categories.put(ColorNames.WHEAT, CategoryNames.BROWN);
        categories.put(ColorNames.BURLYWOOD, CategoryNames.BROWN);
        categories.put(ColorNames.TAN, CategoryNames.BROWN);
        categories.put(ColorNames.ROSYBROWN, CategoryNames.BROWN);
        categories.put(ColorNames.SANDYBROWN, CategoryNames.BROWN);
        categories.put(ColorNames.GOLDENROD, CategoryNames.BROWN);
        categories.put(ColorNames.DARKGOLDENROD, CategoryNames.BROWN);
        categories.put(ColorNames.PERU, CategoryNames.BROWN);
        categories.put(ColorNames.CHOCOLATE, CategoryNames.BROWN);
        categories.put(ColorNames.SADDLEBROWN, CategoryNames.BROWN);
        categories.put(ColorNames.SIENNA, CategoryNames.BROWN);
        categories.put(ColorNames.BROWN, CategoryNames.BROWN);
        categories.put(ColorNames.MAROON, CategoryNames.BROWN);
        categories.put(ColorNames.WHITE, CategoryNames.WHITE);
        categories.put(ColorNames.SNOW, CategoryNames.WHITE);
        categories.put(ColorNames.HONEYDEW, CategoryNames.WHITE);
        categories.put(ColorNames.MINTCREAM, CategoryNames.WHITE);
        categories.put(ColorNames.AZURE, CategoryNames.WHITE);
        categories.put(ColorNames.ALICEBLUE, CategoryNames.WHITE);
        categories.put(ColorNames.GHOSTWHITE, CategoryNames.WHITE);
        categories.put(ColorNames.WHITESMOKE, CategoryNames.WHITE);
        categories.put(ColorNames.SEASHELL, CategoryNames.WHITE);
        categories.put(ColorNames.BEIGE, CategoryNames.WHITE);
        categories.put(ColorNames.OLDLACE, CategoryNames.WHITE);
        categories.put(ColorNames.FLORALWHITE, CategoryNames.WHITE);
        categories.put(ColorNames.IVORY, CategoryNames.WHITE);
        categories.put(ColorNames.ANTIQUEWHITE, CategoryNames.WHITE);
        categories.put(ColorNames.LINEN, CategoryNames.WHITE);
        categories.put(ColorNames.LAVENDERBLUSH, CategoryNames.WHITE);
        categories.put(ColorNames.MISTYROSE, CategoryNames.WHITE);
        // Both transparent names go under WHITE, including TRANSPARENTBLACK.
        categories.put(ColorNames.TRANSPARENTWHITE, CategoryNames.WHITE);
        categories.put(ColorNames.TRANSPARENTBLACK, CategoryNames.WHITE);
        categories.put(ColorNames.GAINSBORO, CategoryNames.GRAY);
        categories.put(ColorNames.LIGHTGRAY, CategoryNames.GRAY);
        categories.put(ColorNames.SILVER, CategoryNames.GRAY);
        categories.put(ColorNames.DARKGRAY, CategoryNames.GRAY);
        categories.put(ColorNames.GRAY, CategoryNames.GRAY);
        categories.put(ColorNames.GRAY58, CategoryNames.GRAY);
        categories.put(ColorNames.DIMGRAY, CategoryNames.GRAY);
        categories.put(ColorNames.GRAY36, CategoryNames.GRAY);
        categories.put(ColorNames.GRAY25, CategoryNames.GRAY);
        categories.put(ColorNames.GRAY14, CategoryNames.GRAY);
        categories.put(ColorNames.LIGHTSLATEGRAY, CategoryNames.GRAY);
        categories.put(ColorNames.SLATEGRAY, CategoryNames.GRAY);
        categories.put(ColorNames.DARKSLATEGRAY, CategoryNames.GRAY);
        // BLACK is the darkest entry of the GRAY category, since CategoryNames has no black group.
        categories.put(ColorNames.BLACK, CategoryNames.GRAY);

        // Sized from the enum length, although only the names through BLACK are inserted.
        colorsByName = new OrderedMap<ColorNames, Color>(ColorNames.values().length);
        // This stores the White field itself rather than a copy, so White and this entry are the
        // same object. The same holds below wherever a named field is passed, such as MistyRose,
        // Red or Gray25.
        colorsByName.put(ColorNames.WHITE, White);
        // Colors without a named field get their own instance here. The map is the only place they
        // can be reached.
        colorsByName.put(ColorNames.SNOW, new Color(255 / 255f, 250 / 255f, 250 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.HONEYDEW, new Color(240 / 255f, 255 / 255f, 240 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.MINTCREAM, new Color(245 / 255f, 255 / 255f, 250 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.AZURE, new Color(240 / 255f, 255 / 255f, 255 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.ALICEBLUE, new Color(240 / 255f, 248 / 255f, 255 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.GHOSTWHITE, new Color(248 / 255f, 248 / 255f, 255 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.WHITESMOKE, new Color(245 / 255f, 245 / 255f, 245 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.SEASHELL, new Color(255 / 255f, 245 / 255f, 238 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.BEIGE, new Color(245 / 255f, 245 / 255f, 220 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.OLDLACE, new Color(253 / 255f, 245 / 255f, 230 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.FLORALWHITE, new Color(255 / 255f, 250 / 255f, 240 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.IVORY, new Color(255 / 255f, 255 / 255f, 240 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.ANTIQUEWHITE, new Color(250 / 255f, 235 / 255f, 215 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.LINEN, new Color(250 / 255f, 240 / 255f, 230 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.LAVENDERBLUSH, new Color(255 / 255f, 240 / 255f, 245 / 255f, 255 / 255f));
        // MistyRose is stored as an instance, and it ends the near-white run. The reds follow, in
        // ColorNames order.
        colorsByName.put(ColorNames.MISTYROSE, MistyRose);
        colorsByName.put(ColorNames.INDIANRED, new Color(205 / 255f, 92 / 255f, 92 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.LIGHTCORAL, new Color(240 / 255f, 128 / 255f, 128 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.SALMON, new Color(250 / 255f, 128 / 255f, 114 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.DARKSALMON, new Color(233 / 255f, 150 / 255f, 122 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.RED, Red);
        colorsByName.put(ColorNames.CRIMSON, new Color(220 / 255f, 20 / 255f, 60 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.FIREBRICK, new Color(178 / 255f, 34 / 255f, 34 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.DARKRED, DarkRed);
        colorsByName.put(ColorNames.PINK, new Color(255 / 255f, 192 / 255f, 203 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.LIGHTPINK, LightPink);
        colorsByName.put(ColorNames.HOTPINK, HotPink);
        colorsByName.put(ColorNames.DEEPPINK, new Color(255 / 255f, 20 / 255f, 147 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.MEDIUMVIOLETRED, MediumVioletRed);
        colorsByName.put(ColorNames.PALEVIOLETRED, new Color(219 / 255f, 112 / 255f, 147 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.LIGHTSALMON, new Color(255 / 255f, 160 / 255f, 122 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.CORAL, new Color(255 / 255f, 127 / 255f, 80 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.TOMATO, new Color(255 / 255f, 99 / 255f, 71 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.ORANGERED, OrangeRed);
        colorsByName.put(ColorNames.DARKORANGE, DarkOrange);
        colorsByName.put(ColorNames.ORANGE, new Color(255 / 255f, 165 / 255f, 0 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.GOLD, Gold);
        colorsByName.put(ColorNames.YELLOW, Yellow);
        colorsByName.put(ColorNames.LIGHTYELLOW, LightYellow);
        colorsByName.put(ColorNames.LEMONCHIFFON, new Color(255 / 255f, 250 / 255f, 205 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.LIGHTGOLDENRODYELLOW, new Color(250 / 255f, 250 / 255f, 210 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.PAPAYAWHIP, new Color(255 / 255f, 239 / 255f, 213 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.MOCCASIN, new Color(255 / 255f, 228 / 255f, 181 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.PEACHPUFF, new Color(255 / 255f, 218 / 255f, 185 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.PALEGOLDENROD, PaleGoldenrod);
        colorsByName.put(ColorNames.KHAKI, Khaki);
        colorsByName.put(ColorNames.DARKKHAKI, new Color(189 / 255f, 183 / 255f, 107 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.LAVENDER, new Color(230 / 255f, 230 / 255f, 250 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.THISTLE, Thistle);
        colorsByName.put(ColorNames.PLUM, new Color(221 / 255f, 160 / 255f, 221 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.VIOLET, Violet);
        colorsByName.put(ColorNames.ORCHID, new Color(218 / 255f, 112 / 255f, 214 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.MAGENTA, Magenta);
        colorsByName.put(ColorNames.MEDIUMORCHID, MediumOrchid);
        colorsByName.put(ColorNames.MEDIUMPURPLE, new Color(147 / 255f, 112 / 255f, 219 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.BLUEVIOLET, BlueViolet);
        colorsByName.put(ColorNames.DARKVIOLET, new Color(148 / 255f, 0 / 255f, 211 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.DARKORCHID, new Color(153 / 255f, 50 / 255f, 204 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.DARKMAGENTA, new Color(139 / 255f, 0 / 255f, 139 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.PURPLE, new Color(128 / 255f, 0 / 255f, 128 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.INDIGO, Indigo);
        colorsByName.put(ColorNames.DARKSLATEBLUE, new Color(72 / 255f, 61 / 255f, 139 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.SLATEBLUE, new Color(106 / 255f, 90 / 255f, 205 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.MEDIUMSLATEBLUE, new Color(123 / 255f, 104 / 255f, 238 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.GREENYELLOW, GreenYellow);
        colorsByName.put(ColorNames.CHARTREUSE, new Color(127 / 255f, 255 / 255f, 0 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.LAWNGREEN, new Color(124 / 255f, 252 / 255f, 0 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.LIME, Lime);
        colorsByName.put(ColorNames.LIMEGREEN, new Color(50 / 255f, 205 / 255f, 50 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.PALEGREEN, new Color(152 / 255f, 251 / 255f, 152 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.LIGHTGREEN, new Color(144 / 255f, 238 / 255f, 144 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.MEDIUMSPRINGGREEN, MediumSpringGreen);
        colorsByName.put(ColorNames.SPRINGGREEN, new Color(0 / 255f, 255 / 255f, 127 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.MEDIUMSEAGREEN, MediumSeaGreen);
        colorsByName.put(ColorNames.SEAGREEN, new Color(46 / 255f, 139 / 255f, 87 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.FORESTGREEN, new Color(34 / 255f, 139 / 255f, 34 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.GREEN, Green);
        colorsByName.put(ColorNames.DARKGREEN, new Color(0 / 255f, 100 / 255f, 0 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.YELLOWGREEN, new Color(154 / 255f, 205 / 255f, 50 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.OLIVEDRAB, new Color(107 / 255f, 142 / 255f, 35 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.OLIVE, Olive);
        colorsByName.put(ColorNames.DARKOLIVEGREEN, new Color(85 / 255f, 107 / 255f, 47 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.MEDIUMAQUAMARINE, new Color(102 / 255f, 205 / 255f, 170 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.DARKSEAGREEN, new Color(143 / 255f, 188 / 255f, 143 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.LIGHTSEAGREEN, new Color(32 / 255f, 178 / 255f, 170 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.DARKCYAN, new Color(0 / 255f, 139 / 255f, 139 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.TEAL, new Color(0 / 255f, 128 / 255f, 128 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.CYAN, Cyan);
        colorsByName.put(ColorNames.LIGHTCYAN, new Color(224 / 255f, 255 / 255f, 255 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.PALETURQUOISE, PaleTurquoise);
        colorsByName.put(ColorNames.AQUAMARINE, Aquamarine);
        colorsByName.put(ColorNames.TURQUOISE, new Color(64 / 255f, 224 / 255f, 208 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.MEDIUMTURQUOISE, new Color(72 / 255f, 209 / 255f, 204 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.DARKTURQUOISE, new Color(0 / 255f, 206 / 255f, 209 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.CADETBLUE, CadetBlue);
        colorsByName.put(ColorNames.STEELBLUE, new Color(70 / 255f, 130 / 255f, 180 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.LIGHTSTEELBLUE, new Color(176 / 255f, 196 / 255f, 222 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.POWDERBLUE, new Color(176 / 255f, 224 / 255f, 230 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.LIGHTBLUE, new Color(173 / 255f, 216 / 255f, 230 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.SKYBLUE, new Color(135 / 255f, 206 / 255f, 235 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.LIGHTSKYBLUE, LightSkyBlue);
        colorsByName.put(ColorNames.DEEPSKYBLUE, DeepSkyBlue);
        colorsByName.put(ColorNames.DODGERBLUE, DodgerBlue);
        colorsByName.put(ColorNames.CORNFLOWERBLUE, CornflowerBlue);
        colorsByName.put(ColorNames.ROYALBLUE, RoyalBlue);
        colorsByName.put(ColorNames.BLUE, Blue);
        colorsByName.put(ColorNames.MEDIUMBLUE, new Color(0 / 255f, 0 / 255f, 205 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.DARKBLUE, new Color(0 / 255f, 0 / 255f, 139 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.NAVY, Navy);
        colorsByName.put(ColorNames.MIDNIGHTBLUE, new Color(25 / 255f, 25 / 255f, 112 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.CORNSILK, new Color(255 / 255f, 248 / 255f, 220 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.BLANCHEDALMOND, new Color(255 / 255f, 235 / 255f, 205 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.BISQUE, new Color(255 / 255f, 228 / 255f, 196 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.NAVAJOWHITE, new Color(255 / 255f, 222 / 255f, 173 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.WHEAT, Wheat);
        colorsByName.put(ColorNames.BURLYWOOD, new Color(222 / 255f, 184 / 255f, 135 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.TAN, new Color(210 / 255f, 180 / 255f, 140 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.ROSYBROWN, new Color(188 / 255f, 143 / 255f, 143 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.SANDYBROWN, SandyBrown);
        colorsByName.put(ColorNames.GOLDENROD, Goldenrod);
        colorsByName.put(ColorNames.DARKGOLDENROD, DarkGoldenrod);
        colorsByName.put(ColorNames.PERU, Peru);
        colorsByName.put(ColorNames.CHOCOLATE, Chocolate);
        colorsByName.put(ColorNames.SADDLEBROWN, SaddleBrown);
        colorsByName.put(ColorNames.SIENNA, Sienna);
        colorsByName.put(ColorNames.BROWN, Brown);
        colorsByName.put(ColorNames.MAROON, Maroon);
        colorsByName.put(ColorNames.GAINSBORO, new Color(220 / 255f, 220 / 255f, 220 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.LIGHTGRAY, new Color(211 / 255f, 211 / 255f, 211 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.SILVER, Silver);
        colorsByName.put(ColorNames.DARKGRAY, new Color(169 / 255f, 169 / 255f, 169 / 255f, 255 / 255f));
        // GRAY58 (148) goes in before GRAY (128), which keeps the light-to-dark order of the enum.
        colorsByName.put(ColorNames.GRAY58, new Color(148 / 255f, 148 / 255f, 148 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.GRAY, new Color(128 / 255f, 128 / 255f, 128 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.DIMGRAY, new Color(105 / 255f, 105 / 255f, 105 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.GRAY36, new Color(92 / 255f, 92 / 255f, 92 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.GRAY25, Gray25);
        colorsByName.put(ColorNames.GRAY14, new Color(36 / 255f, 36 / 255f, 36 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.LIGHTSLATEGRAY, new Color(119 / 255f, 136 / 255f, 153 / 255f, 255 / 255f));
        colorsByName.put(ColorNames.SLATEGRAY, SlateGray);
        colorsByName.put(ColorNames.DARKSLATEGRAY, DarkSlateGray);
        // BLACK is the last entry, so colorsByName.orderedKeys() ends with BLACK and getAllSolid's
        // list ends with the Black field.
        colorsByName.put(ColorNames.BLACK, Black);
        new Color();
    }

    /**
     * Returns size colors that step evenly from start to end, in every channel including alpha.
     * Each element comes from start.cpy(), so start and end are left untouched and no two elements
     * share an instance. Size 0 gives an empty array, and a negative size makes the array
     * allocation throw NegativeArraySizeException. For example, a gradient from TransparentBlack
     * to Black with size 3 gives alpha 0, 0.5 and 1, with RGB staying 0.
     */
    public static Color[] createGradient(Color start, Color end, int size) {
        Color[] result = new Color[size];
        // Each index fills exactly one slot, so the array never contains null when the method
        // returns.
        for (int i = 0; i < size; i++) {
            // Both operands are cast so the division happens in float. In int arithmetic 1 / 4 is
            // 0, so every step but the last would equal start. For size 5 the amounts are 0, 0.25,
            // 0.5, 0.75 and 1, so result[0] matches start and result[4] matches end. Size 1 has no
            // step and gives start.
            float amount = size > 1 ? (float) i / (float) (size - 1) : 0f;
            // cpy() makes a new Color equal to start. lerp then moves each channel toward end by
            // amount, as c + (end − c) × amount, and clamps the result to 0..1. For example, red 0
            // toward 1 with amount 0.25 gives 0.25. Without cpy(), lerp would change start itself,
            // and each step would build on the previous step's result.
            result[i] = start.cpy().lerp(end, amount);
        }
        // The caller owns the returned array and its Color objects. Changing them affects no
        // palette field.
        return result;
    }

    /**
     * Returns, in colorsByName insertion order (WHITE first, BLACK last), the entries whose alpha
     * is exactly 1. Every color the static block inserts has alpha 255 / 255f, which is exactly
     * 1.0f, so each current entry passes. The transparent colors are never in the map, so they do
     * not appear. The Array holds the map's own Color instances, not copies, so call cpy() on an
     * element before changing it.
     */
    public static Array<Color> getAllSolid() {
        // The capacity comes from the map size because at most every entry can be added. A fresh
        // Array is built on each call, so callers can add or remove items without touching
        // colorsByName.
        Array<Color> list = new Array<Color>(colorsByName.size);
        // n is read once before the loop. If the map were changed during the loop the count would
        // not follow, but nothing in this method changes it.
        for (int i = 0, n = colorsByName.size; i < n; i++) {
            // orderedKeys() is the insertion-ordered key list of the OrderedMap, so index i gives
            // the i-th inserted name and the get finds its Color. A plain ObjectMap would give no
            // such order.
            Color c = colorsByName.get(colorsByName.orderedKeys().get(i));
            // The test compares the float alpha with exact equality. A color with alpha 0.999f
            // would be left out, even though it looks opaque.
            if (c.a == 1) list.add(c);
        }
        // An empty map gives an empty Array, not null.
        return list;
    }

    /**
     * Builds a new Color with the RGB of trueColor and the given alpha, so trueColor itself, such
     * as a shared palette constant, stays unchanged. The libGDX Color constructor clamps its
     * channels, so an alpha of 1.5 comes out as 1 and −0.2 as 0. For example, withAlpha(Red, 0.5f)
     * gives (1, 0, 0, 0.5).
     */
    public static Color withAlpha(Color trueColor, float alpha) {
        // trueColor is read directly, so a null argument throws NullPointerException here.
        return new Color(trueColor.r, trueColor.g, trueColor.b, alpha);
    }
}
