package org.galvevex;

import java.util.List;

/**
 * View contract that shows a list of accounts, along with the inherited loading indicator calls.
 */
public interface ContentView extends LoadingView {

    void showContent(List<Account> contents);

}
