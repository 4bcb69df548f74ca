// Stand-in for the H5 games' JS bridge file the app downloads: pages call native handlers through it.
(function () {
  if (window.WebViewJavascriptBridge) return;
  var handlers = {}, callbacks = {}, id = 0;
  window.WebViewJavascriptBridge = {
    registerHandler: function (name, fn) { handlers[name] = fn; },
    callHandler: function (name, data, cb) {
      var cid = cb ? 'cb_' + (++id) : null;
      if (cid) callbacks[cid] = cb;
      window.location = 'wvjbscheme://__BRIDGE_LOADED__?' + encodeURIComponent(JSON.stringify({handlerName: name, data: data, callbackId: cid}));
    },
    _handleMessageFromNative: function (json) {
      var m = JSON.parse(json);
      if (m.responseId && callbacks[m.responseId]) { callbacks[m.responseId](m.responseData); delete callbacks[m.responseId]; }
      else if (handlers[m.handlerName]) handlers[m.handlerName](m.data);
    }
  };
})();
