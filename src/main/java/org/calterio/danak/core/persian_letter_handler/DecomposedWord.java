/*
 * Splits a word into erab characters and all other characters, recording each one's original
 * index, so the other characters can be replaced on their own and the erabs put back at their old
 * places.
 */
package org.calterio.danak.core.persian_letter_handler;

class DecomposedWord {
    char[] regLetters;
    int[] regLetterPosition;
    char[] erabs;
    int[] erabPositions;

    DecomposedWord(String word) {

        int erabCount = 0;

        for (int i = 0; i < word.length(); i++) {
            if (isErab(word.charAt(i)))
                erabCount++;
        }

        erabPositions = new int[erabCount];
        erabs = new char[erabCount];

        int regLetterCount = word.length() - erabCount;
        regLetterPosition = new int[regLetterCount];
        regLetters = new char[regLetterCount];

        int erabI = 0, regLetterI = 0;

        // The second pass fills both arrays in ascending index order; for a word x, e, y where
        // only e is an erab, regLetters is [x, y] at [0, 2] and erabs is [e] at [1].
        for (int i = 0; i < word.length(); i++) {
            if (isErab(word.charAt(i))) {
                erabPositions[erabI] = i;
                erabs[erabI] = word.charAt(i);
                erabI++;
            } else {
                regLetterPosition[regLetterI] = i;
                regLetters[regLetterI] = word.charAt(i);
                regLetterI++;
            }
        }

    }

    private boolean isErab(char c) {
        for (char e : PersianWREngine.ERAAB)
            if (e == c)
                return true;
        return false;
    }

    String reconstructWord(String reshapedWord) {
        // reshapedWord must hold regLetters.length characters, one per saved index; a shorter one
        // throws from charAt.
        char[] arr = new char[reshapedWord.length() + erabs.length];
        for (int i = 0; i < regLetterPosition.length; i++) {
            arr[regLetterPosition[i]] = reshapedWord.charAt(i);
        }
        for (int i = 0; i < erabPositions.length; i++) {
            arr[erabPositions[i]] = erabs[i];
        }
        return new String(arr);
    }
}
