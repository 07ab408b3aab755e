// Stand-in for AoitoriProject's command framework: the first argument picks the sub-command that runs.
package io.dalronia.aoitoriproject.command;

import lombok.SneakyThrows;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class MainCommand implements CommandExecutor {

    private final Map<String, SubCommand> subCommands = new LinkedHashMap<>();

    public MainCommand(SubCommand... subCommands) {
        for (SubCommand subCommand : subCommands) {
            this.subCommands.put(subCommand.getClass().getAnnotation(SubArgument.class).argument(), subCommand);
        }
    }

    @Override
    @SneakyThrows
    public void onCommand(CommandSender sender, String[] args) {
        SubCommand subCommand = args.length == 0 ? null : subCommands.get(args[0]);
        if (subCommand == null) {
            sender.sendMessage("可用的子命令: " + String.join(", ", subCommands.keySet()));
            return;
        }
        for (Method method : subCommand.getClass().getMethods()) {
            if (method.isAnnotationPresent(NotArgument.class)) {
                ExecutionStartMessage startMessage = method.getAnnotation(ExecutionStartMessage.class);
                ExecutionEndMessage endMessage = method.getAnnotation(ExecutionEndMessage.class);
                if (startMessage != null) {
                    sender.sendMessage(startMessage.message());
                }
                long start = System.nanoTime();
                method.invoke(subCommand, sender, Arrays.stream(args).skip(1).map(SubCommand.ArgumentHelper::new).toList());
                if (endMessage != null) {
                    sender.sendMessage(endMessage.message().replace("%time%", String.format("%.3f", (System.nanoTime() - start) / 1e9)));
                }
            }
        }
    }
}
