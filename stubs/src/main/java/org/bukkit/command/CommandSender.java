// Stand-in, written for this project, for the Bukkit API: whoever runs a command or is sent text.
package org.bukkit.command;

import java.util.List;

public interface CommandSender {
    String getName();

    void sendMessage(String message);

    default void sendMessage(String[] messages) {
        for (String message : messages) {
            sendMessage(message);
        }
    }

    /** The messages this sender was sent, oldest first. */
    List<String> getMessages();
}
