/*
 * Full-screen recipe browser driven by state: 1 is the main menu, 2 the category list, 3 the dish
 * list of one category and 4 a dish description split into tabs. keyPressed moves between states,
 * fills the next ScrollMenu from MenuData and, for state 4, loads the category's text through
 * TextFileLoader. Each key is then also passed to the current state's list or text view, and a
 * repaint follows. paint draws the current state, and in states 1 to 3 it sets the ScreenManager
 * viewport and lets ScreenManager paint over it in two-pane mode. While the canvas is shown, a
 * shared timer calls onTick each second to drive ScreenManager.tick.
 */
package ui;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import unnamed.ImageLoader;
import unnamed.MenuData;
import unnamed.ScreenManager;
import unnamed.ScrollMenu;
import unnamed.TabBar;
import unnamed.TextFileLoader;
import unnamed.TextScroller;

public final class MenuCanvas extends Canvas {
	private EngineMidlet midlet;
	private int width;
	private int height;
	/**
	 * Static so that the static buildMainMenu can fill it. Only the constructor assigns it, so
	 * buildMainMenu needs a MenuCanvas to exist first.
	 */
	private static ScrollMenu mainList;
	private ScrollMenu categoryList;
	private ScrollMenu itemList;
	private TabBar tabBar;
	private TextFileLoader splitter;
	private TextScroller textView;
	/**
	 * One timer shared by the class; it is null while the canvas is hidden.
	 */
	private static Timer tickTimer;
	/**
	 * Index of the category chosen on entering state 3, and below it the dish chosen on entering
	 * state 4. Both are -1 until then, and itemIndex also picks the line of the loaded file.
	 */
	private int categoryIndex;
	private int itemIndex;
	private String categoryTitle;
	private String itemTitle;
	/**
	 * Fill colour of the top and bottom bars. It is static, yet each constructor call sets it
	 * again.
	 */
	private static int highlightColor;
	/**
	 * Holds -1 only while the constructor runs; paint, keyPressed and the back key all branch on
	 * it.
	 */
	private int state ;
	private String description;
	/**
	 * Parts of the current description line, one per tab, split on ~.
	 */
	private String[] descriptionLines;
	/**
	 * Timer calls counted since the last ScreenManager.tick; it resets to 0 when it reaches the
	 * timeout.
	 */
	private int tickCount;
	public MenuCanvas(EngineMidlet midlet) {
		width = 0;
		height = 0;
		categoryIndex = -1;
		itemIndex = -1;
		categoryTitle = "category name";
		itemTitle = "dish name";
		highlightColor = 0x87ceeb;
		state = -1;
		description = "";
		setFullScreenMode(true);
		this.midlet = midlet;
		// The screen size set by SplashCanvas.
		width = MenuData.screenWidth;
		height = MenuData.screenHeight;
		state = 1;
		ImageLoader.loadImages();
		mainList = new ScrollMenu();
		categoryList = new ScrollMenu();
		itemList = new ScrollMenu();
		textView = new TextScroller();
		tabBar = new TabBar();
		splitter = new TextFileLoader();
		// The tab index chosen here also picks the part of a description line in splitDescription.
		tabBar.setTabs(MenuData.sectionNames);
	}
	/**
	 * Fills a 15-pixel bar across the top with the highlight colour, outlines it in black and
	 * centres the title in bold; a null title leaves the bar empty. The regular font is set again
	 * at the end so later text uses it.
	 */
	private void drawTopBar(Graphics g, String left, String title) {
		g.setColor(highlightColor);
		g.fillRect(0, 0, width, 15);
		g.setColor(0);
		g.drawRect(0, 0, width, 15);
		g.setFont(MenuData.boldFont);
		g.setColor(0);
		if(title != null)
			g.drawString(title, width / 2, 0, Graphics.HCENTER | Graphics.TOP);
		g.setFont(MenuData.regularFont);
	}
	private void drawBottomBar(Graphics g, String right, String left, String center) {
		g.setColor(highlightColor);
		// The fill starts one bold-font height above the bottom edge; the outline starts one pixel
		// higher, so its top line sits just above the fill.
		g.fillRect(0, height - MenuData.boldFont.getHeight(), width, height);
		g.setColor(0);
		g.drawRect(0, height - (1 + MenuData.boldFont.getHeight()), width, height);
		g.setColor(0);
		g.setFont(MenuData.boldFont);
		if(right != null)
			g.drawString(right, width, height, Graphics.RIGHT | Graphics.BOTTOM);
		if(left != null)
			g.drawString(left, 0, height, Graphics.LEFT | Graphics.BOTTOM);
		// The centre arrow depends only on the tab index, shown for tabs 1 and 2, and is centred 6
		// pixels above the bottom.
		if(tabBar.selected == 1 || tabBar.selected == 2)
			g.drawImage(ImageLoader.arrowImage, width / 2, height - 6, Graphics.HCENTER | Graphics.VCENTER);
		g.setFont(MenuData.regularFont);
	}
	/**
	 * Rebuilds MenuData.mainMenuItems from the registered and active flags and loads them into
	 * mainList with the runtime icons. Both layouts make the same four lists: unregistered and
	 * active gives 4 entries with Buy App; registered and active gives 5 with Free App and Buy
	 * App; registered and inactive gives 4 with Free App; unregistered and inactive gives 3.
	 * handleOk relies on this order.
	 */
	public static void buildMainMenu() {

        if(ScreenManager.isTwoPane()) {
        	if(!ScreenManager.isRegistered() && ScreenManager.isActive()) {
        		MenuData.mainMenuItems=new String[4];
        		MenuData.mainMenuItems[0] = "Holi Recipie";
        		MenuData.mainMenuItems[1] = "Buy App";
        		MenuData.mainMenuItems[2] = "About";
        		MenuData.mainMenuItems[3] = "Exit";
        		ImageLoader.loadRuntimeIcons();

        			mainList.setItems("", MenuData.mainMenuItems, ImageLoader.icons, MenuData.screenWidth, MenuData.screenHeight, "", "");

        	}
        	else if(ScreenManager.isRegistered() && ScreenManager.isActive()) {
        		MenuData.mainMenuItems=new String[5];
        		MenuData.mainMenuItems[0] = "Holi Recipie";
        		MenuData.mainMenuItems[1] = "Free App";
        		MenuData.mainMenuItems[2] = "Buy App";
        		MenuData.mainMenuItems[3] = "About";
        		MenuData.mainMenuItems[4] = "Exit";
        		ImageLoader.loadRuntimeIcons();

        			mainList.setItems("", MenuData.mainMenuItems, ImageLoader.icons, MenuData.screenWidth, MenuData.screenHeight, "", "");

        	}
        	else if(ScreenManager.isRegistered() && !ScreenManager.isActive()) {
        		MenuData.mainMenuItems=new String[4];
        		MenuData.mainMenuItems[0] = "Holi Recipie";
        		MenuData.mainMenuItems[1] = "Free App";
        		MenuData.mainMenuItems[2] = "About";
        		MenuData.mainMenuItems[3] = "Exit";
        		ImageLoader.loadRuntimeIcons();

        			mainList.setItems("", MenuData.mainMenuItems, ImageLoader.icons, MenuData.screenWidth, MenuData.screenHeight, "", "");

        	}
        	else if(!ScreenManager.isRegistered() && !ScreenManager.isActive()) {
        		MenuData.mainMenuItems=new String[3];
        		MenuData.mainMenuItems[0] = "Holi Recipie";
        		MenuData.mainMenuItems[1] = "About";
        		MenuData.mainMenuItems[2] = "Exit";
        		ImageLoader.loadRuntimeIcons();

        			mainList.setItems("", MenuData.mainMenuItems, ImageLoader.icons, MenuData.screenWidth, MenuData.screenHeight, "", "");

        	}

        	// Logs the built entries, in two-pane mode only.
        	for(int i=0;i<MenuData.mainMenuItems.length;i++)
        	{
        		System.out.println("MENU OPTION SELECTED--i-"+MenuData.mainMenuItems[i]);
        	}
        }
        else if(!ScreenManager.isTwoPane()) {

        	if(!ScreenManager.isRegistered() && ScreenManager.isActive()) {
        		System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>5");
        		MenuData.mainMenuItems=new String[4];
        		MenuData.mainMenuItems[0] = "Holi Recipie";
        		MenuData.mainMenuItems[1] = "Buy App";
        		MenuData.mainMenuItems[2] = "About";
        		MenuData.mainMenuItems[3] = "Exit";
        		ImageLoader.loadRuntimeIcons();

        			mainList.setItems("", MenuData.mainMenuItems, ImageLoader.icons, MenuData.screenWidth, MenuData.screenHeight, "", "");

        	}else if(ScreenManager.isRegistered() && ScreenManager.isActive()) {
        		System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>6");
        		MenuData.mainMenuItems=new String[5];
        		MenuData.mainMenuItems[0] = "Holi Recipie";
        		MenuData.mainMenuItems[1] = "Free App";
        		MenuData.mainMenuItems[2] = "Buy App";
        		MenuData.mainMenuItems[3] = "About";
        		MenuData.mainMenuItems[4] = "Exit";
        		ImageLoader.loadRuntimeIcons();

        			mainList.setItems("", MenuData.mainMenuItems, ImageLoader.icons, MenuData.screenWidth, MenuData.screenHeight, "", "");

        	}
        	else if(ScreenManager.isRegistered() && !ScreenManager.isActive()) {
        		System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>7");
        		MenuData.mainMenuItems=new String[4];
        		MenuData.mainMenuItems[0] = "Holi Recipie";
        		MenuData.mainMenuItems[1] = "Free App";
        		MenuData.mainMenuItems[2] = "About";
        		MenuData.mainMenuItems[3] = "Exit";
        		ImageLoader.loadRuntimeIcons();

        			mainList.setItems("", MenuData.mainMenuItems, ImageLoader.icons, MenuData.screenWidth, MenuData.screenHeight, "", "");

        	}else if(!ScreenManager.isRegistered() && !ScreenManager.isActive()) {
        		System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>8");
        		MenuData.mainMenuItems=new String[3];
        		MenuData.mainMenuItems[0] = "Holi Recipie";
        		MenuData.mainMenuItems[1] = "About";
        		MenuData.mainMenuItems[2] = "Exit";
        		ImageLoader.loadRuntimeIcons();

        			mainList.setItems("", MenuData.mainMenuItems, ImageLoader.icons, MenuData.screenWidth, MenuData.screenHeight, "", "");

        	}
        }
        // In two-pane mode with a left item, no list entry is highlighted, since selected
        // becomes -1. Otherwise the first entry is highlighted.
        if(ScreenManager.isTwoPane()) {

			// In two-pane mode with no left item, neither branch runs and the previous selection
			// stays as it was.
			if(ScreenManager.hasLeft()) {
				ScreenManager.setLeftPressed(true);
				mainList.selected = -1;
			}
		}
		else {

			mainList.selected = 0;
		}

		System.out.println("--------LIST ITEM LENGTH----"+MenuData.mainMenuItems.length);
	}
	/**
	 * States 1 to 3 return early in two-pane mode after ScreenManager paints over the list.
	 * State 4 never hands over to ScreenManager.
	 */
	public final void paint(Graphics g) {
		// The main list draws no bars and passes 2 and height-2 as the last viewport arguments.
		if(state == 1) {
			g.setColor(255, 255, 255);
			g.fillRect(0, 0, width, height);
			g.drawImage(ImageLoader.backImage, width / 2, height / 2, Graphics.HCENTER | Graphics.VCENTER);
			mainList.paint(g);
			ScreenManager.setViewport(getWidth(), getHeight(), 2,getHeight()-2);
			// Caps both ScreenManager heights at 30 and keeps their widths. A height of 45 becomes
			// 30; 29 stays 29. This runs again on every paint.
			if (ScreenManager.getFirstHeight() >= 30) {
				ScreenManager.resizeFirst(ScreenManager.getFirstWidth(), 30);
			}
			if (ScreenManager.getSecondHeight() >= 30) {
				ScreenManager.resizeSecond(ScreenManager.getSecondWidth(), 30);
			}
	            if(ScreenManager.isTwoPane()) {
	                ScreenManager.paint(g);
	                ScreenManager.paintOverlay(g);
	                return;
	            }

		}else if(state == 2) {
			g.setColor(255, 255, 255);
			g.fillRect(0, 0, width, height);
			g.drawImage(ImageLoader.backImage, width / 2, height / 2, Graphics.HCENTER | Graphics.VCENTER);
			drawTopBar(g, null, "Menu Catgory");
			categoryList.paint(g);
			drawBottomBar(g, "Back", "Select", null);
			// The last arguments are 17 and height-20 here and 20 and height-20 in state 3, so
			// each paint resets the viewport for the state in view.
			ScreenManager.setViewport(getWidth(), getHeight(), 17,getHeight()-20);
			if (ScreenManager.getFirstHeight() >= 30) {
				ScreenManager.resizeFirst(ScreenManager.getFirstWidth(), 30);
			}
			if (ScreenManager.getSecondHeight() >= 30) {
				ScreenManager.resizeSecond(ScreenManager.getSecondWidth(), 30);
			}
	            if(ScreenManager.isTwoPane()) {
	                ScreenManager.paint(g);
	                ScreenManager.paintOverlay(g);
	                return;
	            }
		}else if(state == 3) {
			g.setColor(255, 255, 255);
			g.fillRect(0, 0, width, height);
			g.drawImage(ImageLoader.backImage, width / 2, height / 2, Graphics.HCENTER | Graphics.VCENTER);
			drawTopBar(g, null, categoryTitle);
			itemList.paint(g);
			drawBottomBar(g, "Back", "Select", null);
			ScreenManager.setViewport(getWidth(), getHeight(), 20,getHeight()-20);
			if (ScreenManager.getFirstHeight() >= 30) {
				ScreenManager.resizeFirst(ScreenManager.getFirstWidth(), 30);
			}
			if (ScreenManager.getSecondHeight() >= 30) {
				ScreenManager.resizeSecond(ScreenManager.getSecondWidth(), 30);
			}
	            if(ScreenManager.isTwoPane()) {
	                ScreenManager.paint(g);
	                ScreenManager.paintOverlay(g);
	                return;
	            }
		}
		else if(state == 4) {
			// The description uses its own background and a bottom bar with only Back, and nothing
			// is painted by ScreenManager.
			g.setColor(255, 255, 255);
			g.fillRect(0, 0, width, height);
			g.drawImage(ImageLoader.recipeBackImage, width / 2, height / 2, Graphics.HCENTER | Graphics.VCENTER);
			drawTopBar(g, null, itemTitle);
			tabBar.paint(g);
			textView.paint(g);
			drawBottomBar(g, "Back", "", null);
		}
	}


	/**
	 * Acts on the main list entry by layout, registration and active state. The index checks must
	 * match the order buildMainMenu uses for the same state: index 0 always opens categories and
	 * the last index always goes to the exit dialog.
	 */
	private void handleOk() {
		     // In two-pane mode, opening the categories while a left item exists marks it pressed,
		     // clears the highlight and returns. Without a left item, the method just ends after
		     // switching to state 2.
		     if(ScreenManager.isTwoPane()) {
		    	 // Unregistered and active: 0 opens categories, 1 Buy App, 2 About, 3 Exit.
		    	 if(!ScreenManager.isRegistered()) {
		    		 if(ScreenManager.isActive()) {
		    			 if(mainList.selected == 0) {
		    				 System.out.println("cList.selectedItem>>>>>>>>>>>>>"+mainList.selected);
			    				 categoryList.setItems("", MenuData.categories, null, width, height, "", "");
			    				 state = 2;
			    				 if(ScreenManager.isTwoPane() && ScreenManager.hasLeft()) {
					                    ScreenManager.setLeftPressed(true);
					                    mainList.selected = -1;
					                    return;
					                }
					            }
		    			 else if(mainList.selected == 1) {
					            ScreenManager.buyApp();
		    			 }
		    			 else if(mainList.selected == 2) {
		    				 midlet.showAbout();
		    			 }
		    			 else if(mainList.selected == 3) {
		    				 // Two-pane mode shows the exit screen through ScreenManager;
		    				 // otherwise the Display shows it directly.
		    				 if(ScreenManager.isTwoPane()) {
				                ScreenManager.show(ScreenManager.getExitScreen());
				            }
				            if(!ScreenManager.isTwoPane()) {
				                EngineMidlet.display.setCurrent(ScreenManager.getExitScreen());
				            }
				            return;
		    			 }
		    		 }
		    	 else if(!ScreenManager.isActive()) {
		    		 if(mainList.selected == 0) {
		    			 categoryList.setItems("", MenuData.categories, null, width, height, "", "");
		    			 state = 2;
		    			 if(ScreenManager.isTwoPane() && ScreenManager.hasLeft()) {
				                    ScreenManager.setLeftPressed(true);
				                    mainList.selected = -1;
				                    return;
				                }
			            }
		    		 else if(mainList.selected == 1) {
			            midlet.showAbout();
	    			 }
		    		 else if(mainList.selected == 2) {
    					 if(ScreenManager.isTwoPane()) {
				                ScreenManager.show(ScreenManager.getExitScreen());
				            }
				            if(!ScreenManager.isTwoPane()) {
				                EngineMidlet.display.setCurrent(ScreenManager.getExitScreen());
				            }
				            return;
				 }}

		    	 }
		    	 else if(!ScreenManager.isActive()) {
		    		 if(mainList.selected == 0) {
		    			 categoryList.setItems("", MenuData.categories, null, width, height, "", "");
		    			 state = 2;
		    			 if(ScreenManager.isTwoPane() && ScreenManager.hasLeft()) {
				                    ScreenManager.setLeftPressed(true);
				                    mainList.selected = -1;
				                    return;
				                }
			            }
		    		 else if(mainList.selected == 1) {
			            ScreenManager.showFreeApp();
    			 }
		    		 else if(mainList.selected == 2) {
			            midlet.showAbout();
	    			 }
		    		 else if(mainList.selected == 3) {
    					 if(ScreenManager.isTwoPane()) {
			                ScreenManager.show(ScreenManager.getExitScreen());
			            }
			            if(!ScreenManager.isTwoPane()) {
			                EngineMidlet.display.setCurrent(ScreenManager.getExitScreen());
			            }
			            return;
			 }}


		    	 else if(ScreenManager.isRegistered()) {
		    		 if(ScreenManager.isActive()) {
		    			 if(mainList.selected == 0) {


		 	    			 categoryList.setItems("", MenuData.categories, null, width, height, "", "");
		 	    			 state = 2;
		 	    			 if(ScreenManager.isTwoPane() && ScreenManager.hasLeft()) {
		 			                    ScreenManager.setLeftPressed(true);
		 			                    mainList.selected = -1;
		 			                    return;
		 			                }
		 			            }
		    			 else if(mainList.selected == 1) {
				            ScreenManager.showFreeApp();
	    			 }
	    			 else if(mainList.selected == 2) {
				            ScreenManager.buyApp();
		    			 }
	    			 else if(mainList.selected == 3) {
	    				 System.out.println("Midlet ");
	    				 System.out.println("Midlet "+midlet);
			            midlet.showAbout();
		    			 }
	    			 else if(mainList.selected == 4) {
	    					 if(ScreenManager.isTwoPane()) {
				                ScreenManager.show(ScreenManager.getExitScreen());
				            }
				            if(!ScreenManager.isTwoPane()) {
				                EngineMidlet.display.setCurrent(ScreenManager.getExitScreen());
				            }
				            return;
			}}
		    	 }
		    }
		    else if(!ScreenManager.isTwoPane()) {
		   	 if(!ScreenManager.isRegistered()) {
		   		 if(ScreenManager.isActive()) {
		   			System.out.println("...................Ok Keyy Pressed  5..........");
		   			 if(mainList.selected == 0) {
		   				 categoryList.setItems("", MenuData.categories, null, width, height, "", "");
				            state = 2;
		 			    // Outside two-pane mode opening categories returns at once, with no
		 			    // highlight change.
		 			    return;
		   }
		   		 else if(mainList.selected == 1) {
			            ScreenManager.buyApp();
			 }
			 else if(mainList.selected == 2) {
				 midlet.showAbout();
			 }
		   		else if(mainList.selected == 3) {
				            if(ScreenManager.isTwoPane()) {
				                ScreenManager.show(ScreenManager.getExitScreen());
				            }
				            if(!ScreenManager.isTwoPane()) {
				                EngineMidlet.display.setCurrent(ScreenManager.getExitScreen());
				            }
				            return;
		   		 }
		   	 }
		   		 else if(!ScreenManager.isActive()) {
			   			System.out.println("...................Ok Keyy Pressed  8..........");
			   			 if(mainList.selected == 0) {
			   				 categoryList.setItems("", MenuData.categories, null, width, height, "", "");
					            state = 2;
			 			    return;
			   }
					 else if(mainList.selected == 1) {
					            midlet.showAbout();
				   			 }
			   		else if(mainList.selected == 2) {
					            if(ScreenManager.isTwoPane()) {
					                ScreenManager.show(ScreenManager.getExitScreen());
					            }
					            if(!ScreenManager.isTwoPane()) {
					                EngineMidlet.display.setCurrent(ScreenManager.getExitScreen());
					            }
			   			 }
			   		}
		   	 }
		   		 else if(!ScreenManager.isActive()) {
			   			System.out.println("...................Ok Keyy Pressed  8..........");
			   			 if(mainList.selected == 0) {
			   				 categoryList.setItems("", MenuData.categories, null, width, height, "", "");
			   				 state = 2;
			 			    return;
			}
	    		 else if(mainList.selected == 1) {
				            ScreenManager.showFreeApp();
    			 }
	    		 else if(mainList.selected == 2) {
				    		 midlet.showAbout();
		    			 }
			    		else if(mainList.selected == 3) {
				            if(ScreenManager.isTwoPane()) {
				                ScreenManager.show(ScreenManager.getExitScreen());
				            }
				            if(!ScreenManager.isTwoPane()) {
				                EngineMidlet.display.setCurrent(ScreenManager.getExitScreen());
				            }
			   		 }}
		   	 else if(ScreenManager.isRegistered()) {
		   		 if(ScreenManager.isActive()) {
		   			System.out.println("...................Ok Keyy Pressed  7..........");
		   			 if(mainList.selected == 0) {
		   				 categoryList.setItems("", MenuData.categories, null, width, height, "", "");
				            state = 2;
		 			    return;
		   }
		   			 else if(mainList.selected == 1) {
				            ScreenManager.showFreeApp();
				 }
				 else if(mainList.selected == 2) {
				            // buyApp is static, so this opens the store page whatever midlet holds.
				            midlet.buyApp();
			   			 }
		   			 else if(mainList.selected == 3) {
		   				midlet.showAbout();
   			 }
		   			 else if(mainList.selected == 4) {
				            if(ScreenManager.isTwoPane()) {
				                ScreenManager.show(ScreenManager.getExitScreen());
				            }
				            if(!ScreenManager.isTwoPane()) {
				                EngineMidlet.display.setCurrent(ScreenManager.getExitScreen());
				            }
				            return;
				 }}
		   	 }
		    }
	}
	/**
	 * Moves to state 3 for the highlighted category; callers check that categoryList.selected is
	 * at least 0. A category named X gets the title Holi X Item, and the list shows
	 * MenuData.dishNames for that index.
	 */
	private void openItemList() {
		state = 3;
		categoryIndex = categoryList.selected;
		categoryTitle = new StringBuffer("Holi ").append(MenuData.categories[categoryIndex]).append(" Item").toString();
		itemList.setItems(" ", MenuData.dishNames[categoryIndex], null, MenuData.screenWidth, MenuData.screenHeight, "", "");
	}
	/**
	 * Moves to state 4 for the highlighted dish, titles it with the dish name plus Menu, loads the
	 * category's text file and shows the current tab. Categories 0 to 3 each map to one file; for
	 * any other index nothing is loaded and splitter keeps its earlier lines. A load exception is
	 * only logged, and splitDescription still runs on whatever splitter holds.
	 */
	private void openDescription(int s) {
		state = 4;
		itemIndex = itemList.selected;
		itemTitle = new StringBuffer().append(MenuData.dishNames[categoryIndex][itemIndex]).append(" Menu").toString();
		try {
			// load the description file of the selected category
			if (itemList != null) {
				if (categoryIndex == 0) {
					splitter.load(TextFileLoader.vegFile);
				} else if (categoryIndex == 1) {
					splitter.load(TextFileLoader.nonVegFile);
				} else if (categoryIndex == 2) {
					splitter.load(TextFileLoader.sweetsFile);
				} else if (categoryIndex == 3) {
					splitter.load(TextFileLoader.thandaiFile);
				}
			}
		} catch (Exception e) {
			System.out.println("Exception in Setting file for description");
			e.printStackTrace();
		}
		splitDescription();
	}
	/**
	 * Takes the line at itemIndex, so line n of the file must describe dish n of the category. It
	 * splits that line on ~ and shows the part for the selected tab: for a~b~c with tab 1, b is
	 * shown. Tab switches call this again without reloading the file.
	 */
	private void splitDescription() {
		description = splitter.lines[itemIndex];
		if(splitter != null)
			descriptionLines = TextFileLoader.split(description, "~");
		textView.setText(descriptionLines[tabBar.selected], width, height);

}

	/**
	 * Handles state changes first, then passes the same key to the list or text view of the state
	 * now current, and repaints. After a change, the new screen also gets the key: -6 in state 2
	 * opens the dishes and then itemList.handleKey(-6) runs.
	 */
	public final void keyPressed(int keyCode) {
	    switch(keyCode)
		{
		// Key -6 acts as select, matching the Select label on the left of the bottom bar. In state
		// 1 it runs handleOk without resetting the highlight afterwards.
		case -6:
			if(state == 1) {
				handleOk();
			}
			else if(state == 2) {
	                // A negative selection means nothing is highlighted, so nothing opens.
	                if(categoryList.selected >= 0) {
	                    openItemList();
	                }
	            }
			else if(state == 3) {
                if(itemList.selected >= 0) {
                    openDescription(keyCode);
                }
            }
        break;
		case -5:
			 // Before acting as a select, it clicks the banner of a held side if that side is
			 // also present.
			 if(ScreenManager.isTwoPane()) {
	                if(ScreenManager.isLeftHeld() && ScreenManager.hasLeft()) {
	                    ScreenManager.clickLeft();
	                }
	                if(ScreenManager.isRightHeld() && ScreenManager.hasRight()) {
	                    ScreenManager.clickRight();
	                }
	        }
			// falls through: the select key then acts like key 5
		case KEY_NUM5:
			// After handleOk, the main list highlight is reset: cleared with the left item pressed
			// in two-pane mode, or set to the first entry otherwise. This also runs when handleOk
			// opened the categories, so in single-pane mode the main list shows its first entry on
			// return.
			if(state == 1) {
				handleOk();

				if(ScreenManager.isTwoPane()) {

					ScreenManager.setLeftPressed(true);
					mainList.selected = -1;

				}

				else {

					mainList.selected = 0;
				}
			}
			else if(state == 2) {
				if(categoryList.selected >= 0) {
					openItemList();

					if(ScreenManager.isTwoPane()) {

						ScreenManager.setLeftPressed(true);
						mainList.selected = -1;

					}

					else {

						mainList.selected = 0;
					}

				}
			}
			else if(state == 3) {
				if(itemList.selected >= 0) {
					openDescription(keyCode);

					if(ScreenManager.isTwoPane()) {

						ScreenManager.setLeftPressed(true);
						mainList.selected = -1;

					}

					else {

						mainList.selected = 0;
					}

				}
			}
		break;
		// Key -4 moves to the next tab in state 4 and re-splits the current line for it.
		case -4: {
			if(state == 4) {
	                tabBar.selectNext();
	                splitDescription();
	            }
		}
		break;
		// Key -3 moves to the previous tab in state 4 and re-splits the current line.
		case -3:
			if(state == 4) {
	                tabBar.selectPrevious();
	                splitDescription();
	            }
	        break;
		// Key -7 goes back one state and does nothing here in state 1. Leaving a description
		// resets the tab to 0, so the next dish opens on its first tab.
		case -7:
			if(state == 2) {
	                state = 1;
	            }
			else if(state == 3) {
	                state = 2;
	            }else if(state == 4) {
	                tabBar.selected = 0;
	                state = 3;
	            }
        break;
		}
	        if(state == 1) {
	            mainList.handleKey(keyCode);
	        } else if(state == 2) {
	            categoryList.handleKey(keyCode);
	        } else if(state == 3) {
	            itemList.handleKey(keyCode);
	        } else if(state == 4) {
	            textView.handleKey(keyCode);
	        }
	        repaint();
	}
	/**
	 * MenuTickTask calls this on the timer's thread about once a second. With a timeout of 5, the
	 * counter runs from 1 to 5, then ScreenManager.tick runs and the counter restarts at 0. A
	 * repaint is requested on every call.
	 */
	final void onTick() {
	    tickCount++;
	    if(tickCount >= ScreenManager.getTimeout()) {
	        ScreenManager.tick();
	        tickCount = 0;
	    }
	    repaint();
	}
	/**
	 * Starts the shared timer when the canvas becomes visible: the first run comes after 100 ms,
	 * then one every 1000 ms. The null check stops repeated calls from starting a second timer.
	 */
	protected final void showNotify() {
	    if(tickTimer == null) {
	        tickTimer = new Timer();
	        tickTimer.schedule(new MenuTickTask(this), 100L, 1000L);
	    }
	}
	/**
	 * Stops ticking while the canvas is hidden. A cancelled Timer cannot be scheduled again, so
	 * the field is cleared and showNotify builds a new one.
	 */
	protected final void hideNotify() {
	    if(tickTimer != null) {
	        tickTimer.cancel();
	        tickTimer = null;
	    }
	}


	}
