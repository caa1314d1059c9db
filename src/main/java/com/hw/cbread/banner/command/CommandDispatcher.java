package com.hw.cbread.banner.command;

import android.content.Context;
import android.util.SparseArray;

import com.hw.cbread.entity.BannerInfo;

/**
 * Runs the command registered for a banner's link type. init registers the link types every banner
 * has (1 book, 2 web page, 3 book collection); the application registers the others.
 */
public class CommandDispatcher {

    private static SparseArray<ActionCommand> commands = new SparseArray<>();

    public static void init() {
        commands.clear();
        register(1, new BookDetailCommand());
        register(2, new WebLinkCommand());
        register(3, new BookCollectCommand());
    }

    /**
     * A later registration under the same code replaces the earlier one.
     */
    public static void register(int code, ActionCommand command) {
        commands.put(code, command);
    }

    /**
     * The link type must be a number; a type with no command does nothing.
     */
    public static void dispatch(Context ctx, BannerInfo bannerInfo) {
        ActionCommand command = commands.get(Integer.parseInt(bannerInfo.getLink_type()));
        if (command != null) {
            command.excute(ctx, bannerInfo);
        }
    }
}
