/*
 * Holds one search engine's fixed settings: display name, icon resource id, home URL, search URL
 * and suggestion endpoint. equals and hashCode use the same five fields, so equal models hash
 * alike.
 */
package io.legado.app.ui.ibrowser.webEngine;

public final class SearchEngineModel {
   public final String name;
   public final int assetIcon;
   public final String url;
   public final String searchUrl;
   public final String suggestionApi;

   public SearchEngineModel(int assetIcon, String name, String url, String searchUrl, String suggestionApi) {
      super();
      this.name = name;
      this.assetIcon = assetIcon;
      this.url = url;
      this.searchUrl = searchUrl;
      this.suggestionApi = suggestionApi;
   }

   @Override
   public final String toString() {
      // Reports enabled=true in every case; there is no field behind it.
      return "SearchEngineModel(name=" + this.name + ", assetIcon=" + this.assetIcon + ", url=" + this.url + ", searchUrl=" + this.searchUrl + ", suggestionApi=" + this.suggestionApi + ", enabled=" + true + ")";
   }

   @Override
   public final int hashCode() {
      // Combines name, assetIcon, url and searchUrl with a multiplier of 31 in that order; every
      // String field is dereferenced, so a null value throws NullPointerException here and in
      // equals.
      int partial = (((this.name.hashCode() * 31 + this.assetIcon) * 31 + this.url.hashCode()) * 31 + this.searchUrl.hashCode()) * 31;
      // 1231 is the hash of the always-true enabled flag.
      return (this.suggestionApi.hashCode() + partial) * 31 + 1231;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof SearchEngineModel)) {
         return false;
      } else {
         SearchEngineModel other = (SearchEngineModel)o;
         // Fields are compared in declaration order and the first mismatch returns false; the
         // constant enabled flag needs no check.
         if (!this.name.equals(other.name)) {
            return false;
         } else if (this.assetIcon != other.assetIcon) {
            return false;
         } else if (!this.url.equals(other.url)) {
            return false;
         } else if (!this.searchUrl.equals(other.searchUrl)) {
            return false;
         } else {
            return this.suggestionApi.equals(other.suggestionApi);
         }
      }
   }
}
