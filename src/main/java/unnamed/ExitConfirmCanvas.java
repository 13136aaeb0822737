/*
 * Full-screen exit confirmation that paints a rounded box with the app name, the question and a
 * row of buttons, then lets keys or taps choose one. The buttons are Ok and Cancel, plus a third
 * from ScreenManager.getTitle() when ScreenManager.isRegistered(). setCommands must run before the
 * first paint or input event, because paint and every handler read the buttons array it builds.
 * paint uses a compact layout below 160 px width and a wider one otherwise, and stores the button
 * row's position and sizes in fields that the pointer handlers reuse for hit testing. The
 * highlighted index is static, and pressing its button dispatches to exit, resume or the free-app
 * screen.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

final class ExitConfirmCanvas extends Canvas {
    private Engine engine;
    private int boxHeight = 0;
    private Font titleFont;
    private Font buttonFont;
    private Font boldFont;
    private String questionPart1;
    private String questionPart2;
    /**
     * Highlighted button, 0-based. Being static, it is shared by all instances and survives
     * between showings; only Cancel resets it to 0, so after the other actions the next showing
     * starts on the last choice.
     */
    protected static int selectedIndex = 0;
    private int buttonHeight;
    private int buttonWidth;
    /**
     * Labels in the index order that onButtonPressed dispatches on; null until setCommands runs.
     */
    private String[] buttons;
    /**
     * Used as a running y cursor while paint lays out the box; once paint finishes it holds the
     * top of the button row, which both pointer handlers test against.
     */
    private int buttonsY;
    private int buttonsStartX;

    public ExitConfirmCanvas(Engine engine) {
        this.titleFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
        this.buttonFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        this.boldFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
        this.questionPart1 = "Do you really ";
        this.questionPart2 = "want to exit?";
        this.engine = engine;
        this.setFullScreenMode(true);

        try {
            // Taller screens get a taller box: a height of 640 gives 160 px, 320 gives 110.
            if (this.getHeight() > 360) {
                this.boxHeight = 160;
            } else {
                this.boxHeight = 110;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.questionPart1 = "Do you really ";
        this.questionPart2 = "want to exit?";
    }

    /**
     * Fills the labels in the order onButtonPressed expects: 0 Ok, 1 Cancel, and 2 only when
     * registered. paint checks isRegistered again on its own and expects this array's length to
     * match that result, so call this before the canvas is shown.
     */
    public final void setCommands() {
        System.out.println("In set Command");
        if (ScreenManager.isRegistered()) {
            this.buttons = new String[3];
            this.buttons[0] = "Ok";
            this.buttons[1] = "Cancel";
            this.buttons[2] = ScreenManager.getTitle();
        } else {
            this.buttons = new String[2];
            this.buttons[0] = "Ok";
            this.buttons[1] = "Cancel";
        }
    }

    public final void paint(Graphics graphics) {
        graphics.setColor(0);
        graphics.fillRect(0, 0, this.getWidth(), this.getHeight());
        String question;
        int[] buttonWidths;
        int index;
        int offset;
        // check to design small screen as compared to normal
        if (this.getWidth() < 160) {
            // Compact layout for screens under 160 px wide. The box is centred vertically: a
            // height of 320 with a 110 box puts its top at 160 - 55 = 105. The question always
            // takes two lines in the bold small font.
            this.buttonsY = this.getHeight() / 2 - this.boxHeight / 2;
            graphics.setColor(7631216);
            graphics.fillRoundRect(0, this.buttonsY, this.getWidth(), this.boxHeight, 20, 20);
            graphics.setColor(0);
            graphics.setFont(this.boldFont);
            this.buttonsY += 2;
            graphics.drawString(Engine.appName, this.getWidth() / 2, this.buttonsY, Graphics.HCENTER | Graphics.TOP);
            graphics.setColor(255, 255, 255);
            graphics.drawLine(0, this.buttonsY + this.boldFont.getHeight() + 1, this.getWidth(), this.buttonsY + this.boldFont.getHeight() + 1);
            graphics.setColor(0);
            this.buttonsY = this.buttonsY + this.boldFont.getHeight() + 2 + this.boldFont.getHeight() / 2;
            graphics.setFont(this.boldFont);
            graphics.drawString(this.questionPart1, this.getWidth() / 2, this.buttonsY, Graphics.HCENTER | Graphics.TOP);
            this.buttonsY += this.boldFont.getHeight();
            graphics.drawString(this.questionPart2, this.getWidth() / 2, this.buttonsY, Graphics.HCENTER | Graphics.TOP);
            this.buttonsY += this.buttonFont.getHeight() / 2;
            graphics.setColor(255, 255, 255);
            graphics.drawLine(0, this.buttonsY + this.buttonFont.getHeight() + 1, this.getWidth(), this.buttonsY + this.buttonFont.getHeight() + 1);
            // The button row is pinned relative to the box bottom, two button-font heights up,
            // regardless of where the text cursor ended.
            this.buttonsY = this.getHeight() / 2 + this.boxHeight / 2 - (this.buttonFont.getHeight() << 1);
            this.buttonHeight = this.buttonFont.getHeight() + 4;
            // Spacing widths are the bold-font label width plus 6 px. With three buttons the row
            // starts at x = 2; with two it starts a tenth of the width in, e.g. 12 px on a 128 px
            // screen.
            if (ScreenManager.isRegistered()) {
                buttonWidths = new int[3];
                buttonWidths[0] = this.boldFont.stringWidth(this.buttons[0]) + 6;
                buttonWidths[1] = this.boldFont.stringWidth(this.buttons[1]) + 6;
                buttonWidths[2] = this.boldFont.stringWidth(this.buttons[2]) + 6;
                this.buttonsStartX = 2;
            } else {
                buttonWidths = new int[2];
                buttonWidths[0] = this.boldFont.stringWidth(this.buttons[0]) + 6;
                buttonWidths[1] = this.boldFont.stringWidth(this.buttons[1]) + 6;

                this.buttonsStartX = this.getWidth() / 10;
            }

            // Each button's x is the start, plus the widths of the earlier buttons, plus a 2 px
            // gap per earlier button; for index 1 that is start + buttonWidths[0] + 2. The
            // highlighted button's own box is sized from the plain small font, the others from the
            // bold font.
            for(index = 0; index < this.buttons.length; ++index) {
                if (selectedIndex == index) {
                    graphics.setFont(this.buttonFont);
                    graphics.setColor(255, 255, 255);
                    this.buttonWidth = this.buttonFont.stringWidth(this.buttons[index]) + 6;
                    offset = 0;

                    for(int j = 0; j < index; ++j) {
                        offset += buttonWidths[j];
                    }

                    graphics.fillRoundRect(this.buttonsStartX + offset + (index << 1), this.buttonsY - 2, this.buttonWidth, this.buttonHeight, 5, 5);
                    graphics.setColor(0);
                    // Centres the label horizontally inside the rounded rectangle.
                    int textX = this.buttonWidth / 2 - this.buttonFont.stringWidth(this.buttons[index]) / 2;
                    graphics.drawString(this.buttons[index], textX + this.buttonsStartX + offset + (index << 1), this.buttonsY, Graphics.TOP | Graphics.LEFT);
                } else {
                    graphics.setFont(this.buttonFont);
                    graphics.setColor(3355443);
                    this.buttonWidth = this.boldFont.stringWidth(this.buttons[index]) + 6;
                    offset = 0;

                    for(int j = 0; j < index; ++j) {
                        offset += buttonWidths[j];
                    }

                    graphics.fillRoundRect(this.buttonsStartX + offset + (index << 1), this.buttonsY - 2, this.buttonWidth, this.buttonHeight, 5, 5);
                    graphics.setColor(255, 255, 255);
                    int textX = this.buttonWidth / 2 - this.buttonFont.stringWidth(this.buttons[index]) / 2;
                    graphics.drawString(this.buttons[index], textX + this.buttonsStartX + offset + (index << 1), this.buttonsY, Graphics.TOP | Graphics.LEFT);
                }
            }
        }
        else
        {
            // Wide layout for 160 px and up. The title uses the medium font, and the question goes
            // on one line above 220 px width and on two lines otherwise.
            this.buttonsY = this.getHeight() / 2 - this.boxHeight / 2;
            graphics.setColor(7631216);
            graphics.fillRoundRect(0, this.buttonsY, this.getWidth(), this.boxHeight, 20, 20);
            graphics.setColor(0);
            graphics.setFont(this.titleFont);
            this.buttonsY += 2;
            graphics.drawString(Engine.appName, this.getWidth() / 2, this.buttonsY, Graphics.HCENTER | Graphics.TOP);
            graphics.setColor(255, 255, 255);
            graphics.drawLine(0, this.buttonsY + this.titleFont.getHeight() + 1, this.getWidth(), this.buttonsY + this.titleFont.getHeight() + 1);
            graphics.setColor(0);
            this.buttonsY = this.buttonsY + this.titleFont.getHeight() + 2 + this.boldFont.getHeight() / 2;
            graphics.setFont(this.boldFont);
            if (this.getWidth() > 220) {
                question = this.questionPart1 + this.questionPart2;
                graphics.drawString(question, this.getWidth() / 2, this.buttonsY, Graphics.HCENTER | Graphics.TOP);
            } else {
                graphics.drawString(this.questionPart1, this.getWidth() / 2, this.buttonsY, Graphics.HCENTER | Graphics.TOP);
                this.buttonsY += this.boldFont.getHeight();
                graphics.drawString(this.questionPart2, this.getWidth() / 2, this.buttonsY, Graphics.HCENTER | Graphics.TOP);
            }
            this.buttonsY += this.buttonFont.getHeight() / 2;
            graphics.setColor(255, 255, 255);
            graphics.drawLine(0, this.buttonsY + this.buttonFont.getHeight() + 1, this.getWidth(), this.buttonsY + this.buttonFont.getHeight() + 1);
            // The button row starts one and a half button-font heights above the box bottom.
            this.buttonsY = this.getHeight() / 2 + this.boxHeight / 2 - (this.buttonFont.getHeight() + (this.buttonFont.getHeight() / 2));
            this.buttonHeight = this.buttonFont.getHeight() + 4;
            // All buttons share one width: the last label's width plus 4, raised below to at least
            // a quarter of the screen. The left margin is width/22 below 220 px and width/15
            // otherwise. Without registration it moves further right by half the width of "Free
            // Apps".
            if (this.getWidth() < 220) {
                this.buttonWidth = this.buttonFont.stringWidth(this.buttons[this.buttons.length-1]) + 4;
                this.buttonsStartX = this.getWidth() / 22;
            } else {
                this.buttonWidth = this.buttonFont.stringWidth(this.buttons[this.buttons.length-1]) + 4;
                this.buttonsStartX = this.getWidth() / 15;
            }
            if(!ScreenManager.isRegistered())
            this.buttonsStartX += this.buttonFont.stringWidth("Free Apps")/2;
            // buttons are at least a quarter of the screen wide
            if(this.buttonWidth < (this.getWidth()/4))
            	this.buttonWidth = this.getWidth()/4;
            
            // Button i starts at start + i * buttonWidth + 2i. Take a registered 240 px screen
            // whose last label is narrower than 56 px: start is 16 and the width is 60, so the
            // buttons sit at x = 16, 78 and 140.
            for(index = 0; index < this.buttons.length; ++index) {
                if (selectedIndex == index) {
                    // The selected button is white with black bold text; the others are dark grey
                    // with white plain text.
                    graphics.setFont(this.boldFont);
                    graphics.setColor(255, 255, 255);
                    graphics.fillRoundRect(this.buttonsStartX + this.buttonWidth * index + (index << 1), this.buttonsY - 2, this.buttonWidth, this.buttonHeight, 5, 5);
                    graphics.setColor(0);
                    offset = this.buttonWidth / 2 - this.boldFont.stringWidth(this.buttons[index]) / 2;
                    graphics.drawString(this.buttons[index], offset + this.buttonsStartX + this.buttonWidth * index + (index << 1), this.buttonsY, Graphics.TOP | Graphics.LEFT);
                } else {
                    graphics.setFont(this.buttonFont);
                    graphics.setColor(3355443);
                    graphics.fillRoundRect(this.buttonsStartX + this.buttonWidth * index + (index << 1), this.buttonsY - 2, this.buttonWidth, this.buttonHeight, 5, 5);
                    graphics.setColor(255, 255, 255);
                    offset = this.buttonWidth / 2 - this.buttonFont.stringWidth(this.buttons[index]) / 2;
                    graphics.drawString(this.buttons[index], offset + this.buttonsStartX + this.buttonWidth * index + (index << 1), this.buttonsY, Graphics.TOP | Graphics.LEFT);
                }
            }
        }

    }

    /**
     * Acts on a button index as ordered by setCommands: 0 confirms exit, 1 returns to the engine,
     * 2 opens the free-app screen. Any other index does nothing.
     */
    private void onButtonPressed(int button) {
        if (button == 0) {
            try {
                Status.prepareExit();
                // In exit modes 0 and 2 the app exits only when ScreenManager is not ready; when
                // it is ready, nothing further happens here. Any other mode exits at once, and an
                // exception anywhere in this branch also exits.
                if (Status.exitMode == 0 || Status.exitMode == 2) {
                    if (!ScreenManager.isReady()) {
                        Engine.exitApp();
                        return;
                    }
                } else {
                    Engine.exitApp();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Engine.exitApp();
            }
        } else if (button == 1) {
            try {
                // Reset the highlight so the next showing starts on Ok.
                selectedIndex = 0;
                this.engine.resume();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (button == 2) {
            try {
                ScreenManager.showFreeApp();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    protected final void pointerReleased(int x, int y) {
        // Hit testing uses the equal-width formula of the wide layout, so taps on screens narrower
        // than 160 px do not press buttons; they only repaint.
        if (this.getWidth() >= 160) {
            for (int index = 0; index < this.buttons.length; ++index) {
                // Bounds come from the fields the last paint stored. The test is half-open and
                // starts at buttonsY, 2 px below the drawn top of the button. Before any paint,
                // buttonWidth is 0, so no tap matches.
                if (x >= this.buttonsStartX + this.buttonWidth * index + (index << 1) && x < this.buttonsStartX + this.buttonWidth * index + (index << 1) + this.buttonWidth && y >= this.buttonsY && y < this.buttonsY + this.buttonHeight) {
                    selectedIndex = index;
                    this.onButtonPressed(index);
                }
            }
        }

        this.repaint();
    }

    /**
     * A press only moves the highlight; the action fires on release. Like release, it tests the
     * wide layout only.
     */
    protected final void pointerPressed(int x, int y) {
        if (this.getWidth() >= 160) {
            for (int index = 0; index < this.buttons.length; ++index) {
                if (x >= this.buttonsStartX + this.buttonWidth * index + (index << 1) && x < this.buttonsStartX + this.buttonWidth * index + (index << 1) + this.buttonWidth && y >= this.buttonsY && y < this.buttonsY + this.buttonHeight) {
                    selectedIndex = index;
                }
            }
        }
        this.repaint();
    }

    /**
     * Key 5 and the two negative codes in its branch press the highlighted button. Keys 6 and 8
     * and their codes move right; keys 2 and 4 and theirs move left, wrapping at both ends. Every
     * key repaints, unhandled ones included.
     */
    protected final void keyPressed(int keyCode) {
        switch (keyCode) {
            case -6:
            case -5:
            // The '5' key acts like fire and the left soft key on the highlighted button.
            case KEY_NUM5:
                this.onButtonPressed(selectedIndex);
                break;
            case -4:
            case -2:
            case KEY_NUM6:
            case KEY_NUM8:
                // With three buttons, moving right from index 2 gives 3, past the last, so it
                // wraps to 0; moving left from 0 wraps to 2.
                if (++selectedIndex > this.buttons.length - 1) {
                    selectedIndex = 0;
                }
                break;
            case -3:
            case -1:
            case KEY_NUM2:
            case KEY_NUM4:
                if (--selectedIndex < 0) {
                    selectedIndex = this.buttons.length - 1;
                }
                break;
            default:
                break;
        }
        this.repaint();
    }
}
