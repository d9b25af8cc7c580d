// Stand-in for the Fabric loader API.
package net.fabricmc.api;

public enum EnvType { CLIENT, SERVER }
