/*
 * Reads a resource file as text and splits it on "!" into the static lines array, which all
 * callers share and each load call replaces. The static paths name the four resource files that
 * load is given.
 */
package unnamed;

import java.io.InputStream;
import java.util.Vector;

public final class TextFileLoader  {

    public static String vegFile;
    public static String nonVegFile;
    public static String sweetsFile;
    public static String thandaiFile;
    private String text;
    public static String lines[];


    static {
        vegFile = "/File/veg.txt";
        nonVegFile = "/File/nonveg.txt";
        sweetsFile = "/File/sweets.txt";
        thandaiFile = "/File/thandai.txt";
    }

    public final void load(String filepath) {
        text = readResource(filepath);
        lines = split(text, "!");
    }

    private String readResource(String fileName) {
        char c;
        // Each byte read becomes one char, with no charset decoding, and a read of -1 ends the
        // loop. A missing resource leaves in null: the read fails into the catch, null is
        // returned, and split then throws from load.
        InputStream in = getClass().getResourceAsStream(fileName);

        StringBuffer sb = new StringBuffer();
        try {
            while ((c = (char) in.read()) != (char) (-1)) {
                sb.append(c);
            }
            return sb.toString();
        } catch (Exception e) {
            System.out.println("Exc in getdata_file =" + e);
        } finally {
            try {
                in.close();
            } catch (Exception e) {
            }
        }
        return null;
    }

    public static String[] split(String aString, String aSeparator) {

        Vector vString = new Vector();
        int sepPos = -1;
        String s;
        // Example: " a !b! !c " yields "a", "b" and "c ".
        while ((sepPos = aString.indexOf(aSeparator)) >= 0) {
            s = aString.substring(0, sepPos);
            // Empty or blank pieces between separators are dropped and kept pieces are trimmed; the
            // last piece is kept untrimmed unless it is blank.
            if (!(s.trim().equals(""))) {
                vString.addElement(s.trim());
            }
            aString = aString.substring(sepPos + aSeparator.length());

        }
        if (!aString.trim().equals("")) {
            vString.addElement(aString);
        }

        String result[] = new String[vString.size()];
        if (vString.size() > 0) {
            for (int ind = 0; ind < vString.size(); ind++) {
                result[ind] = (String) vString.elementAt(ind);
            }
        }

        return result;

    }
}
