/*
 * Reshapes text line by line and word by word, passing runs of Persian characters to
 * PersianWREngine and leaving other words untouched, then optionally swaps erab characters through
 * erabEquiv. reshape splits on newlines and reshapeSentence splits each line on single whitespace
 * characters. A word that mixes Persian and other characters is first cut into alternating runs by
 * getWordsFromMixedWord. A character counts as Persian when it is the first entry of a
 * PERSIAN_GLYPHS row or appears in ERAAB.
 */
package org.calterio.danak.core.persian_letter_handler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersianEngineWrapper {

    /**
     * The only instance state, shared by reshape(String, boolean), reshapeErab and reshapeRime;
     * characters not in it pass through unchanged.
     */
    Map<Character, Character> erabEquiv = new HashMap<Character, Character>() {{
        put('\u064F', '\uFE79');
        put('\u0650', '\uFE7B');
        put('\u064E', '\uFE77');
    }};

    public String reshape(String txt) {

        StringBuilder sb = new StringBuilder();
        // split drops trailing empty strings, so trailing newlines are lost: "a\n\n" gives one
        // line and no newline in the output.
        String[] lines = txt.split("\n");

        for (int i = 0; i < lines.length; i++) {
            sb.append(reshapeSentence(lines[i]));
            if (i < lines.length - 1)
                sb.append("\n");
        }


        return sb.toString();
    }

    public String reshape(String txt, boolean tashkilIsReversed) {
        // Null or empty input yields null; the one-argument reshape would throw on null.
        if (txt == null || txt.isEmpty())
            return null;

        String reshaped = reshape(txt);

        if (!tashkilIsReversed)
            return reshaped;

        StringBuilder reshapedSb = new StringBuilder(reshaped);

        for (int i = 0; i < reshapedSb.length(); i++) {
            Character c = erabEquiv.get(reshapedSb.charAt(i));
            if (c != null) {
                reshapedSb.setCharAt(i, c);
            }
        }

        return reshapedSb.toString();
    }

    private static String[] getWords(String sentence) {

        String[] words = new String[0];

        if (sentence != null) {
            // Splits on each single whitespace character, so two spaces give an empty word between
            // them, which reshapeSentence rejoins with single spaces, keeping the spacing; tabs
            // come back as spaces.
            words = sentence.split("\\s");
        }

        return words;
    }

    private static String[] getWordsFromMixedWord(String word) {

        List<String> parts = new ArrayList<String>();

        String temp = "";
        // Cuts where the character kind changes: a Persian character closes a pending non-Persian
        // run, and a non-Persian one closes a Persian run; for a, b Persian then "12", the parts
        // are "ab" and "12".
        for (int is = 0; is < word.length(); is++) {
            if ((isPersianCharacter(word.charAt(is)))) {

                if ((!(temp.equals("")) && (!(PersianEngineWrapper.isPersianWord(temp))))) {
                    parts.add(temp);
                    temp = "";
                    temp += word.charAt(is);
                } else {
                    temp += word.charAt(is);
                }
            } else {
                if ((!(temp.equals("")) && (PersianEngineWrapper.isPersianWord(temp)))) {
                    parts.add(temp);
                    temp = "";
                    temp += word.charAt(is);
                } else {
                    temp += word.charAt(is);
                }
            }
        }
        if (!(temp.equals("")))
            parts.add(temp);

        return parts.toArray(new String[parts.size()]);
    }

    public static boolean hasPersianLetters(String word) {

        // Throws on null; an empty word has no Persian letters.
        char[] chars = word.toCharArray();
        for (int i = 0; i < word.length(); i++) {
            if (isPersianCharacter(chars[i]))
                return true;
        }
        return false;
    }

    private static boolean isPersianCharacter(char c) {

        for (int i = 0; i < PersianWREngine.PERSIAN_GLYPHS.length; i++)
            if (PersianWREngine.PERSIAN_GLYPHS[i][0] == c)
                return true;
        for (int i = 0; i < PersianWREngine.ERAAB.length; i++)
            if (PersianWREngine.ERAAB[i] == c)
                return true;

        return false;
    }

    public static boolean isPersianWord(String word) {
        // True for an empty string, since no character fails.
        for (int i = 0; i < word.length(); i++) {
            if (!(isPersianCharacter(word.charAt(i)))) {
                return false;
            }
        }
        return true;
    }

    public static String reshapeSentence(String sentence) {

        String[] words = getWords(sentence);

        StringBuilder sb = new StringBuilder("");

        for (int i = 0; i < words.length; i++) {
            // Words with no Persian letters, including empty ones, are appended as they are.
            if (!(hasPersianLetters(words[i]))) {
                sb.append(words[i]);
            } else {
                if (!(isPersianWord(words[i]))) {
                    // Each run, Persian or not, goes through PersianWREngine, and the runs are
                    // appended in their original order.
                    String[] smallparts = getWordsFromMixedWord(words[i]);
                    for (String smallpart : smallparts) {
                        sb.append(new PersianWREngine(smallpart).getReshapedWord());
                    }
                } else {
                    sb.append((new PersianWREngine(words[i])).getReshapedWord());
                }
            }
            if (i < words.length - 1)
                sb.append(" ");
        }
        return sb.toString();
    }

    public String reshapeErab(String rime) {
        // Unlike reshapeRime, always applies the map, and does no reshaping.
        if (rime == null || rime.isEmpty())
            return null;

        StringBuilder reshapedSb = new StringBuilder(rime);

        for (int i = 0; i < reshapedSb.length(); i++) {
            Character c = erabEquiv.get(reshapedSb.charAt(i));
            if (c != null) {
                reshapedSb.setCharAt(i, c);
            }
        }

        return reshapedSb.toString();
    }

    public String reshapeRime(String rime, boolean tashkilIsReversed) {
        if (rime == null || rime.isEmpty())
            return null;

        // When tashkilIsReversed is false the text comes back unchanged; otherwise only the erab
        // map is applied.
        if (!tashkilIsReversed)
            return rime;

        StringBuilder reshapedSb = new StringBuilder(rime);

        for (int i = 0; i < reshapedSb.length(); i++) {
            Character c = erabEquiv.get(reshapedSb.charAt(i));
            if (c != null) {
                reshapedSb.setCharAt(i, c);
            }
        }

        return reshapedSb.toString();
    }
}
