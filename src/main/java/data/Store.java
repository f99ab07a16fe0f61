/*
 * Returns, for each of eighteen topics, its page labels as a new list of BookmarkItem. getInstance
 * creates one shared Store on first use, without locking. Each getter builds a fresh ArrayList on
 * every call, so a caller may change the list it gets without affecting later calls. A label's
 * position in its list is the page's index: BookmarksTest saves "FUNCTIONAL ANATOMY OF KIDNEY"
 * with index 1, and getZoologyTenData places it at position 1. Inserting a label in the middle
 * therefore shifts every later page's index.
 */
package data;

import java.util.ArrayList;

import app.listing.BookmarkItem;

/**
 * The pages of each topic, as recycler2 lists them: one label a page, in the order of
 * WebViewActivity's cases for that topic, each the page's file name without ".html".
 */
public final class Store {
    /**
     * Created on the first getInstance call and then kept for the life of the process.
     */
    private static Store instance;

    public static Store getInstance() {
        if (instance == null) {
            instance = new Store();
        }
        return instance;
    }

    /**
     * Wraps each string in a BookmarkItem in argument order. With no arguments it returns an empty
     * list.
     */
    private static ArrayList<BookmarkItem> labels(String... labels) {
        ArrayList<BookmarkItem> items = new ArrayList<>();
        for (String label : labels) {
            items.add(new BookmarkItem(label));
        }
        return items;
    }

    public ArrayList<BookmarkItem> getZoologyOneData() {
        // This topic's labels are in mixed case, unlike most others. They are kept exactly as
        // written because each label is a page file name.
        return labels("Introduction", "Clinical Significance", "Development", "Mechanism");
    }

    public ArrayList<BookmarkItem> getZoologyTwoData() {
        // After a leading INTRODUCTION, the labels of every topic run alphabetically. Fifteen's
        // leading RENAL FUNCTION TESTS is the only exception. This order has to stay in step with
        // the page cases.
        return labels("INTRODUCTION",
                "APPLIED PHYSIOLOGY",
                "REABSORPTION OF BICARBONATE IONS",
                "REMOVAL OF HYDROGEN IONS AND ACIDIFICATION OF URINE",
                "SECRETION OF HYDROGEN IONS");
    }

    public ArrayList<BookmarkItem> getZoologyThreeData() {
        return labels("INTRODUCTION",
                "APPLIED PHYSIOLOGY",
                "BODY TEMPERATURE",
                "HEAT BALANCE",
                "REGULATION OF BODY TEMPERATURE");
    }

    public ArrayList<BookmarkItem> getZoologyFourData() {
        return labels("INTRODUCTION",
                "APPLIED PHYSIOLOGY",
                "COUNTERCURRENT MECHANISM",
                "MEDULLARY GRADIENT",
                "ROLE OF ADH",
                "SUMMARY OF URINE CONCENTRATION");
    }

    public ArrayList<BookmarkItem> getZoologyFiveData() {
        return labels("ARTIFICIAL KIDNEY",
                "COMPLICATIONS OF DIALYSIS",
                "DIALYSATE",
                "DIALYSIS",
                "FREQUENCY AND DURATION OF DIALYSIS",
                "PERITONEAL DIALYSIS",
                "UREMIA");
    }

    public ArrayList<BookmarkItem> getZoologySixData() {
        return labels("INTRODUCTION",
                "ABUSES AND COMPLICATIONS OF DIURETICS",
                "GENERAL USES OF DIURETICS",
                "TYPES OF DIURETICS");
    }

    public ArrayList<BookmarkItem> getZoologySevenData() {
        // A one-page topic, so its list has a single row.
        return labels("FUNCTIONS OF SKIN");
    }

    public ArrayList<BookmarkItem> getZoologyEightData() {
        return labels("GLANDS OF SKIN", "SEBACEOUS GLANDS", "SWEAT GLANDS");
    }

    public ArrayList<BookmarkItem> getZoologyNineData() {
        return labels("DEFINITION",
                "FUNCTIONS OF JUXTAGLOMERULAR APPARATUS",
                "STRUCTURE OF JUXTAGLOMERULAR APPARATUS");
    }

    public ArrayList<BookmarkItem> getZoologyTenData() {
        return labels("INTRODUCTION", "FUNCTIONAL ANATOMY OF KIDNEY", "FUNCTIONS OF KIDNEY");
    }

    public ArrayList<BookmarkItem> getZoologyElevenData() {
        return labels("INTRODUCTION",
                "APPLIED PHYSIOLOGY \u2013ABNORMALITIES OF MICTURITION",
                "FILLING OF URINARY BLADDER",
                "FUNCTIONAL ANATOMY OF URINARY BLADDER AND URETHRA",
                "MICTURITION REFLEX",
                "NERVE SUPPLY TO URINARY BLADDER AND SPHINCTERS");
    }

    public ArrayList<BookmarkItem> getZoologyTwelveData() {
        return labels("INTRODUCTION",
                "COLLECTING DUCT",
                "PASSAGE OF URINE",
                "RENAL CORPUSCLE",
                "TUBULAR PORTION OF NEPHRON");
    }

    public ArrayList<BookmarkItem> getZoologyThirteenData() {
        return labels("INTRODUCTION",
                "MEASUREMENT OF RENAL BLOOD FLOW",
                "REGULATION OF RENAL BLOOD FLOW",
                "RENAL BLOOD VESSELS",
                "SPECIAL FEATURES OF RENAL CIRCULATION");
    }

    public ArrayList<BookmarkItem> getZoologyFourteenData() {
        return labels("INTRODUCTION", "ACUTE RENAL FAILURE", "CHRONIC RENAL FAILURE");
    }

    public ArrayList<BookmarkItem> getZoologyFifteenData() {
        // Here the first page is RENAL FUNCTION TESTS rather than an introduction, and the rest
        // follow alphabetically.
        return labels("RENAL FUNCTION TESTS",
                "EXAMINATION OF BLOOD",
                "EXAMINATION OF BLOOD AND URINE",
                "PROPERTIES AND COMPOSITION OF NORMAL URINE");
    }

    public ArrayList<BookmarkItem> getZoologySixteenData() {
        return labels("INTRODUCTION", "APPENDAGES OF SKIN", "COLOR OF SKIN", "DERMIS", "EPIDERMIS");
    }

    public ArrayList<BookmarkItem> getZoologySeventeenData() {
        return labels("INTRODUCTION",
                "GLOMERULAR FILTRATION",
                "SUMMARY OF URINE FORMATION",
                "TUBULAR REABSORPTION",
                "TUBULAR SECRETION");
    }

    public ArrayList<BookmarkItem> getZoologyEighteenData() {
        // A single mixed-case label, so this topic lists one row.
        return labels("Questions");
    }
}
