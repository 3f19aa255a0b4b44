// Stand-in for Minecraft's namespaced id.
package net.minecraft.resources;

public record ResourceLocation(String getNamespace, String getPath) {
    /**
     * There is no character check here, while Minecraft's parse throws on invalid ids.
     */
    public static ResourceLocation parse(String id) {
        int colon = id.indexOf(':');
        return colon < 0 ? new ResourceLocation("minecraft", id) : new ResourceLocation(id.substring(0, colon), id.substring(colon + 1));
    }

    public ResourceLocation withPrefix(String prefix) {
        return new ResourceLocation(getNamespace, prefix + getPath);
    }

    public int compareNamespaced(ResourceLocation other) {
        int c = getNamespace.compareTo(other.getNamespace);
        return c != 0 ? c : getPath.compareTo(other.getPath);
    }

    @Override
    public String toString() {
        return getNamespace + ":" + getPath;
    }
}
