/*
 * Stand-in for libime_pinyin, the native pinyin engine behind PinyinDecoder (not here). It splits
 * the typed letters into pinyin syllables and offers the common characters (GB2312 level 1) whose
 * pinyin, as pinyin4j gives it, matches them: first a sentence of the best character for each
 * syllable not yet chosen, then the characters for the first such syllable. Choosing fixes one
 * syllable (a character) or all of them (the sentence). It keeps no word list and makes no
 * predictions.
 */
package stubs.engine;

import com.autonavi.xm.ime.pinyin.PinyinDecoder;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Implements(PinyinDecoder.class)
public class ShadowPinyinDecoder {

    /** The longest pinyin syllable, "zhuang". */
    private static final int MAX_SYLLABLE = 6;

    /** Syllable → characters read so, those whose first reading it is first, in GB2312 order. */
    private static Map<String, List<String>> sCharacters;
    /** Every start of a syllable, the syllables included. */
    private static Set<String> sPrefixes;

    private static final Map<Long, Session> SESSIONS = new HashMap<>();
    private static long sNextHandle = 1;

    /** What one decoder holds: the typed letters, their syllables and the choices made. */
    private static class Session {
        String input = "";
        /** Start of each syllable of the decoded part of input. */
        int[] starts = new int[0];
        /** End of the decoded part of input. */
        int decoded;
        /** The characters chosen for the first syllables, one each. */
        final StringBuilder fixed = new StringBuilder();
        final List<String> candidates = new ArrayList<>();
        /** Whether candidate 0 is a sentence for every open syllable. */
        boolean sentenceFirst;

        int end(int syllable) {
            return syllable + 1 < starts.length ? starts[syllable + 1] : decoded;
        }

        void clear() {
            input = "";
            starts = new int[0];
            decoded = 0;
            fixed.setLength(0);
            candidates.clear();
        }

        /** Re-splits the letters, keeping the choices whose syllables are still the same. */
        void decode(String letters) {
            String oldInput = input;
            int[] oldStarts = starts;
            int oldDecoded = decoded;
            int oldFixed = fixed.length();
            List<Integer> split = new ArrayList<>();
            decoded = split(letters, 0, split);
            input = letters;
            starts = new int[split.size()];
            for (int i = 0; i < starts.length; i++) {
                starts[i] = split.get(i);
            }
            int kept = 0;
            while (kept < oldFixed && kept < starts.length && starts[kept] == oldStarts[kept]) {
                int oldEnd = kept + 1 < oldStarts.length ? oldStarts[kept + 1] : oldDecoded;
                if (end(kept) != oldEnd
                        || !letters.substring(starts[kept], end(kept)).equals(oldInput.substring(oldStarts[kept], oldEnd))) {
                    break;
                }
                kept++;
            }
            // One syllable at least stays open while any is typed: a choice closes the input only
            // when it is made.
            fixed.setLength(Math.max(0, Math.min(kept, starts.length - 1)));
            listCandidates();
        }

        void listCandidates() {
            candidates.clear();
            sentenceFirst = false;
            int first = fixed.length();
            if (first >= starts.length) {
                return;
            }
            StringBuilder sentence = new StringBuilder(fixed);
            for (int i = first; i < starts.length && sentence != null; i++) {
                List<String> chars = charactersFor(input.substring(starts[i], end(i)), i == starts.length - 1);
                if (chars.isEmpty()) {
                    sentence = null;
                } else {
                    sentence.append(chars.get(0));
                }
            }
            List<String> chars = charactersFor(input.substring(starts[first], end(first)), first == starts.length - 1);
            if (sentence != null) {
                candidates.add(sentence.toString());
                sentenceFirst = true;
                // With one syllable open, the sentence is its first character.
                if (first == starts.length - 1) {
                    chars = chars.subList(1, chars.size());
                }
            }
            candidates.addAll(chars);
        }
    }

    /**
     * Splits letters from pos into syllables, longer ones first; the last may be the start of a
     * syllable. Returns the end of the longest part that splits, and adds its syllables' starts.
     */
    private static int split(String letters, int pos, List<Integer> starts) {
        if (pos >= letters.length()) {
            return pos;
        }
        int bestEnd = pos;
        List<Integer> best = new ArrayList<>();
        for (int len = Math.min(MAX_SYLLABLE, letters.length() - pos); len >= 1; len--) {
            String part = letters.substring(pos, pos + len);
            List<Integer> tail = new ArrayList<>();
            int end;
            if (index().containsKey(part)) {
                end = split(letters, pos + len, tail);
            } else if (pos + len == letters.length() && sPrefixes.contains(part)) {
                end = pos + len;
            } else {
                continue;
            }
            if (end > bestEnd) {
                bestEnd = end;
                best = tail;
                best.add(0, pos);
            }
            if (end == letters.length()) {
                break;
            }
        }
        starts.addAll(best);
        return bestEnd;
    }

    /** The characters of a syllable, or, for the start of one, of every syllable it starts. */
    private static List<String> charactersFor(String letters, boolean mayBePartial) {
        List<String> exact = index().get(letters);
        if (exact != null || !mayBePartial) {
            return exact != null ? exact : new ArrayList<String>();
        }
        Set<String> chars = new LinkedHashSet<>();
        for (Map.Entry<String, List<String>> e : sCharacters.entrySet()) {
            if (e.getKey().startsWith(letters)) {
                chars.addAll(e.getValue());
            }
        }
        return new ArrayList<>(chars);
    }

    private static synchronized Map<String, List<String>> index() {
        if (sCharacters != null) {
            return sCharacters;
        }
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        Map<String, List<String>> primary = new HashMap<>();
        Map<String, List<String>> secondary = new HashMap<>();
        Charset gb2312 = Charset.forName("GB2312");
        // GB2312 level 1: rows 0xB0-0xD7, the 3755 most common characters.
        for (int row = 0xB0; row <= 0xD7; row++) {
            for (int cell = 0xA1; cell <= 0xFE; cell++) {
                String c = new String(new byte[] { (byte) row, (byte) cell }, gb2312);
                if (c.length() != 1 || Character.UnicodeScript.of(c.charAt(0)) != Character.UnicodeScript.HAN) {
                    continue;
                }
                String[] readings;
                try {
                    readings = PinyinHelper.toHanyuPinyinStringArray(c.charAt(0), format);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    throw new IllegalStateException(e);
                }
                if (readings == null) {
                    continue;
                }
                Set<String> seen = new HashSet<>();
                for (int i = 0; i < readings.length; i++) {
                    if (seen.add(readings[i])) {
                        (i == 0 ? primary : secondary).computeIfAbsent(readings[i], k -> new ArrayList<>()).add(c);
                    }
                }
            }
        }
        Map<String, List<String>> index = new HashMap<>(primary);
        for (Map.Entry<String, List<String>> e : secondary.entrySet()) {
            index.computeIfAbsent(e.getKey(), k -> new ArrayList<>()).addAll(e.getValue());
        }
        Set<String> prefixes = new HashSet<>();
        for (String syllable : index.keySet()) {
            for (int i = 1; i <= syllable.length(); i++) {
                prefixes.add(syllable.substring(0, i));
            }
        }
        sPrefixes = prefixes;
        sCharacters = index;
        return index;
    }

    private static Session session(long instance) {
        Session session = SESSIONS.get(instance);
        if (session == null) {
            throw new IllegalStateException("no pinyin decoder " + instance);
        }
        return session;
    }

    /** The dictionaries are not read: the characters come from pinyin4j. */
    @Implementation
    protected static synchronized long _create(String dict, String pinyinNgram) {
        long handle = sNextHandle++;
        SESSIONS.put(handle, new Session());
        return handle;
    }

    @Implementation
    protected static synchronized boolean _prepare(long instance) {
        index();
        return SESSIONS.containsKey(instance);
    }

    @Implementation
    protected static synchronized boolean _reset(long instance) {
        session(instance).clear();
        return true;
    }

    @Implementation
    protected static synchronized boolean _release(long instance) {
        return SESSIONS.remove(instance) != null;
    }

    /** Decodes the letters; returns the number of candidates. */
    @Implementation
    protected static synchronized int _search(long instance, String searchString) {
        Session session = session(instance);
        session.decode(searchString == null ? "" : searchString);
        return session.candidates.size();
    }

    /**
     * Deletes the letter at pos (pos counts letters; the caller never passes a syllable index)
     * and decodes again; choices up to the changed syllable stay.
     */
    @Implementation
    protected static synchronized int _delSearch(long instance, int pos, boolean isPosInSpl, boolean clearSpellingsTogether) {
        Session session = session(instance);
        // Letters past the decoded part were refused and are not part of the spelling.
        String input = session.input.substring(0, session.decoded);
        if (pos < 0 || pos >= input.length()) {
            return session.candidates.size();
        }
        session.decode(input.substring(0, pos) + input.substring(pos + 1));
        return session.candidates.size();
    }

    /**
     * Candidate 0 fixes every open syllable; any other fixes the first open one. Returns the
     * number of candidates left (0 once everything is fixed).
     */
    @Implementation
    protected static synchronized int _chooseCandidate(long instance, int candId) {
        Session session = session(instance);
        if (candId < 0 || candId >= session.candidates.size()) {
            return session.candidates.size();
        }
        String chosen = session.candidates.get(candId);
        if (candId == 0 && session.sentenceFirst) {
            session.fixed.setLength(0);
            session.fixed.append(chosen);
        } else {
            session.fixed.append(chosen);
        }
        session.listCandidates();
        return session.candidates.size();
    }

    @Implementation
    protected static synchronized int _getFixedCount(long instance) {
        return session(instance).fixed.length();
    }

    /** Candidate 0 holds the characters already chosen, then the rest of the sentence. */
    @Implementation
    protected static synchronized String _getCandidate(long instance, int candId) {
        List<String> candidates = session(instance).candidates;
        return candId >= 0 && candId < candidates.size() ? candidates.get(candId) : null;
    }

    /** The decoded part of the letters as typed; the caller compares it with what it typed. */
    @Implementation
    protected static synchronized String _getPinyin(long instance, boolean hasSplitter) {
        Session session = session(instance);
        return session.input.substring(0, session.decoded);
    }

    /** Where each syllable starts in the letters; one entry per syllable. */
    @Implementation
    protected static synchronized int[] _getStartPostions(long instance) {
        return session(instance).starts.clone();
    }
}
