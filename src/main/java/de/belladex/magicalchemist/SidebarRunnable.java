/*
 * Runs one sidebar action: mode 0 toggles the object list status, and any other mode hides the
 * list and its background and returns the sidebar to its default scale.
 */
package de.belladex.magicalchemist;

public final class SidebarRunnable implements Runnable {
    public final Sidebar sidebar;
    public final int mode;
    @Override
    public void run() {
        Sidebar bar;
        switch(mode) {
            case 0:
                sidebar.changeObjectListStatus();
                break;
            default:
                bar = sidebar;
                bar.objectList.setVisible(false);
                bar.objectListBackground.setVisible(false);
                // Transform is turned off before the default scale is set, and each object is then
                // reset with 0 as its second argument.
                bar.setTransform(false);
                bar.setScale(bar.defaultScale);
                for (AlchemistObject actual : bar.objects)
                    bar.resetObject(actual,0.0f);
                break;
        }
    }

    public SidebarRunnable(Sidebar sidebar1, int mode1) {
        mode = mode1;
        sidebar = sidebar1;
    }
}
