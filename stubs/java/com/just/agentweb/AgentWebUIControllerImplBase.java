// Stand-in for AgentWeb (com.just.agentweb, not served by any registry): the UI controller (dialogs for page
// alerts, permissions, errors) an app may subclass; this stand-in shows none of its own.
package com.just.agentweb;

public class AgentWebUIControllerImplBase {
    public AgentWebUIControllerImplBase() {
    }
}
