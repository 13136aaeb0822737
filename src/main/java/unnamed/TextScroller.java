package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Word-wraps text into lines for a scrolling view. A " #" after a word ends its line, and
 * "label:value" lines draw the value in blue.
 */
public final class TextScroller {

    private int leftMargin;
    private int padding;
    private static Font font;
    private int scrollOffset;

    private int borderWidth;
    private int lineSpacing;

    private int viewWidth;
    private int viewHeight;

    private int textWidth;
    private int viewHeightInner;

    private static int scrollY = 0;
    private int contentHeight;

    private String[] lines;

    private static int topOffset = 35;

    public TextScroller() {
        super();
        leftMargin = 4;          // default padding between the border and the text
        padding = 1;          // default padding between the border and the text
        scrollOffset = 0;
        borderWidth = 1;          // width of the border lines
        lineSpacing = 2;          // line spacing

        viewWidth = 0;
        viewHeight = 0;
        textWidth = 0;
        viewHeightInner = 0;
        contentHeight = 0;
        lines = null;
    }

    public final void setText(String t, int w, int h) {
        viewWidth = w;           // store dimension for later calculations
        viewHeight = h;
        font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);


        padding = font.getHeight();
        // Text width takes away padding, border, left margin and 10 more. For example width 240,
        // font height 14 gives 240 - 28 - 2 - 4 - 10 = 196.
        textWidth = viewWidth - 2 * padding - 2 * borderWidth - leftMargin - 10;
        viewHeightInner = viewHeight - 2 * padding - 2 * borderWidth;
        try {
            String text = t;
            Font keyFont = font;
            int availWidth = textWidth;

            String whiteSpace = " ";
            int wsWidth = 0;

            // a "#" after a word forces a line break
            String newCharacter = "#";
            int nCharacterWidth = 5;

            // Five pixels are kept free on each line.
            availWidth -= nCharacterWidth;

            Vector processedLines = new Vector();
            // init the line buffer
            StringBuffer lineBuffer = new StringBuffer();
            int startIndex = 0;
            int endIndex = text.indexOf(" ");
            if (endIndex == -1) { // no blank in the text?
                endIndex = text.length();
            }

            int currentWidth = 0;
            int lineWidth = 0;
            // calculate the width of  the white space only once for the next
            // calculations
            wsWidth = keyFont.stringWidth(whiteSpace);
            String currentWord = null;
            String test = null;
            // character following the current word; empty near the end of the text
            String m = "";
            while (endIndex != -1) { // no more blanks for line separation?
                currentWord = text.substring(startIndex, endIndex);
                // The next character is read only when at least three remain; nearer the end m is
                // empty.
                m = "";
                if (endIndex < text.length() - 3) {
                    m = text.substring(endIndex + 1, endIndex + 2);
                }

                test = m.trim();
                lineWidth = keyFont.stringWidth(currentWord);


                if (lineBuffer.length() > 0) { // more than just on word in
                    // the line buffer?
                    currentWidth += wsWidth;
                }
                // does the token fit into the line?

                currentWidth += lineWidth;
                // The break marker appends the word before the break, on a line of its own when it
                // does not fit, and skipping two characters later steps over the marker.
                if ((lineBuffer.length() > 0 && currentWidth > availWidth) || newCharacter.equalsIgnoreCase(test)) { // line full?
                    // yes, cut it here
                    if (newCharacter.equalsIgnoreCase(test)) {
                        if (lineBuffer.length() > 0 && currentWidth > availWidth) {
                            processedLines.addElement(lineBuffer.toString());
                            lineBuffer.setLength(0);
                        }
                        if (lineBuffer.length() > 0) {
                            lineBuffer.append(' ');
                        }
                        lineBuffer.append(currentWord);
                    }
                    processedLines.addElement(lineBuffer.toString());
                    // start a new line and add the current word
                    lineBuffer.setLength(0);
                    if (newCharacter.equalsIgnoreCase(test)) {
                    } else {
                        lineBuffer.append(currentWord);
                    }
                    // The new line holds the carried word, or nothing after a break.
                    currentWidth = lineBuffer.length() > 0 ? lineWidth : 0;   // reset the current line size
                } // if

                else { // ... no, line still not full yet
                    if (lineBuffer.length() > 0) { // more than a single word on the line?
                        lineBuffer.append(' '); // add a white space
                    }
                    lineBuffer.append(currentWord);
                }

                // check if we scanned through the full text?
                if (endIndex == text.length()) {
                    endIndex = -1;
                } else {
                    // set start index to the position after
                    // the last scanned token
                    if (newCharacter.equalsIgnoreCase(test)) {
                        startIndex = endIndex + 2;
                    } else {
                        startIndex = endIndex + 1;
                    }

                    // try to find the next occurence of " "
                    endIndex = text.indexOf(" ", startIndex);
                    // if no more word found so far
                    if (endIndex == -1) {
                        // mark the end of the text as new end index
                        // just to go through the loop one more time to add the
                        // last word to the buffer
                        endIndex = text.length();
                    }
                } // else

            } // while

            // add all remaining token to the line buffer, i.e. the last
            // line
            if (lineBuffer.length() > 0) {
                processedLines.addElement(lineBuffer.toString());
            }
            // finally, convert the vector of strings into an array of strings
            String[] wrappedLines = new String[processedLines.size()];
            processedLines.copyInto(wrappedLines);
            lines = wrappedLines;

            // The extra 100 lets the last lines scroll fully into view.
            contentHeight = lines.length * (lineSpacing + font.getHeight()) + 100;
            Math.min(viewHeightInner, viewHeightInner * viewHeightInner / contentHeight);

            scrollY = 0;
        } catch (Exception e) {
            System.out.println("Exception in SetText = " + e);
        }
    }

    private void scrollBy(int i) {
        scrollY += i;

        // keep the offset inside the scrollable region
        if (scrollY < 0) {
            scrollY = 0;
        } else if (scrollY > contentHeight - viewHeightInner) {
            // The max with 0 keeps a short text from getting a negative offset.
            scrollY = Math.max(0, contentHeight - viewHeightInner);
        }
    }

    public final void paint(final Graphics g) {
        g.setColor(0);

        g.setFont(font);
        // Drawing is shifted by padding and border; the translate below must undo it exactly, or
        // later paints on this Graphics are offset.
        g.translate(this.padding + borderWidth, this.padding + borderWidth);
        g.setClip(0, 0 + topOffset, textWidth + 10, viewHeightInner);

        if (lines != null) {

            for (int i = 0; i < lines.length; i++) {
                String labels = null;
                int colonIndex;
                if ((colonIndex = lines[i].indexOf(":")) != -1) {
                    labels = lines[i].substring(0, colonIndex + 1);
                    int labelsWidth = font.stringWidth(labels);
                    String data = lines[i].substring(colonIndex + 1, lines[i].length());

                    g.setColor(0); //to set color for labels
                    g.drawString(labels, 0, i * (font.getHeight() + lineSpacing) - scrollY + topOffset, Graphics.TOP | Graphics.LEFT);
                    g.setColor(0, 0, 128); //to set color for values
                    g.drawString(data, labelsWidth + 0, i * (font.getHeight() + lineSpacing) - scrollY + topOffset, Graphics.TOP | Graphics.LEFT);
                    g.setColor(0);

                } else {
                    g.setFont(font);
                    g.setColor(0);
                    g.drawString(lines[i], 0, i * (font.getHeight() + lineSpacing) - scrollY + topOffset, Graphics.TOP | Graphics.LEFT);
                }

            } // for
        }
        g.setClip(0, topOffset, viewWidth, viewHeight);
        g.translate(-(this.padding + borderWidth), -(this.padding + borderWidth));

        // Ends with a full-view clip, replacing the text clip set above.
        g.setClip(0, 0, viewWidth, viewHeight);

    }

    public final void handleKey(int keyCode) {
        switch (keyCode) {
            // Up and down scroll 25 pixels per press, clamped by scrollBy.
            case -1:
                scrollBy(-25);
                break;
            case -2:
                scrollBy(25);
                break;
        }
    }
}
